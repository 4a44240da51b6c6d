// Adapter: keyboard.InsetsKeyboardController is androidx.core.view.SoftwareKeyboardControllerCompat's
// API 30 form: the type 18 holder of the view (as the R8-merged TypedHolder) plus the view it controls.
package keyboard;

import android.view.View;

import app.holder.TypedHolder;

public class InsetsKeyboardController extends TypedHolder {
    public View view;

    public InsetsKeyboardController(int type, View view) {
        super(type, view);
    }
}
