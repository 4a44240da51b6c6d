// Adapter: androidx.lifecycle.c0_2(7, view) is the runnable that SoftwareKeyboardControllerCompat's
// show() posts: InputMethodManager.showSoftInput(view, 0).
package androidx.lifecycle

import android.view.View
import android.view.inputmethod.InputMethodManager

class c0_2(@JvmField val kind: Int, @JvmField val view: View) : Runnable {
    override fun run() {
        (view.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(view, 0)
    }
}
