// Adapter: textfield.SelectionController is androidx.compose.foundation.text.selection.TextFieldSelectionManager
// (holding the real one); computeSelection = its private updateSelection (packed TextRange result) and
// setHandleState its private setter, reached through the manager's own accessors.
package textfield;

import androidx.compose.foundation.text.HandleState;
import androidx.compose.foundation.text.selection.SelectionAdjustment;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.text.input.TextFieldValue;

import java.lang.reflect.Method;

public final class SelectionController {
    public final TextFieldSelectionManager real;

    public SelectionController(TextFieldSelectionManager real) {
        this.real = real;
    }

    public static long computeSelection(SelectionController controller, input.ModeCallback value, long position,
            boolean isStartOfSelection, boolean isStartHandle, androidx.car.app.b_2 adjustment, boolean isTouch) {
        return (Long) call("access$updateSelection-8UEBfa8", new Class<?>[] {TextFieldSelectionManager.class,
                TextFieldValue.class, long.class, boolean.class, boolean.class, SelectionAdjustment.class, boolean.class},
                controller.real, value.real, position, isStartOfSelection, isStartHandle, adjustment.real, isTouch);
    }

    public void setHandleState(HandleState state) {
        call("access$setHandleState", new Class<?>[] {TextFieldSelectionManager.class, HandleState.class}, real, state);
    }

    /**
     * Any exception the real manager method throws arrives as InvocationTargetException, so
     * callers get an IllegalStateException wrapping it, unlike a direct call to the manager, which
     * throws the method's own exception.
     */
    private static Object call(String name, Class<?>[] types, Object... args) {
        try {
            Method m = TextFieldSelectionManager.class.getDeclaredMethod(name, types);
            return m.invoke(null, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
