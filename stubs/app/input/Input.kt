// Adapter: app.input names for foundation's text input (real). InputServiceHolder is InputMethodManagerImpl,
// InputConnectionOwner LegacyTextInputMethodRequest; view is each one's view.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.input

import android.view.View
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import app.privateGet

class InputServiceHolder(@JvmField val real: Any) {
    val view: View get() = real.privateGet("view") as View
}

class InputConnectionOwner(@JvmField val real: Any) {
    val view: View get() = (real as LegacyTextInputMethodRequest).view
}
