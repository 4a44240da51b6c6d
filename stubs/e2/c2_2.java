// Adapter: e2.c2_2 is androidx.compose.ui.platform.MotionDurationScaleImpl (the window recomposer's animation
// scale; private to the library's package, so held as its MotionDurationScale): f is its scaleFactor state
// (the library's private field), whose g sets it.
package e2;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.MotionDurationScale;
import java.lang.reflect.Field;

public final class c2_2 {
    public final MotionDurationScale real;
    public final Scale f;

    public c2_2(MotionDurationScale real) {
        this.real = real;
        try {
            Field state = real.getClass().getDeclaredField("scaleFactor$delegate");
            state.setAccessible(true);
            this.f = new Scale((MutableFloatState) state.get(real));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Scale {
        public final MutableFloatState real;

        Scale(MutableFloatState real) { this.real = real; }

        public void g(float value) { real.setFloatValue(value); }
    }
}
