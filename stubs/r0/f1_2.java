// Adapter: r0.f1_2 is androidx.compose.material3.SliderState, wrapping the real one: i is its isDragging
// state, n its drag scope, m its scroll MutatorMutex (the library's private fields, read reflectively);
// press and tap are what its tap gestures do (r0.c1_2, r0.x0_2).
package r0;

import androidx.compose.foundation.MutatorMutex;
import androidx.compose.foundation.gestures.DragScope;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.MutableState;
import java.lang.reflect.Field;

public final class f1_2 {
    public final SliderState real;
    public final MutableState<Boolean> i;
    public final DragScope n;
    public final MutatorMutex m;

    @SuppressWarnings("unchecked")
    public f1_2(SliderState real) {
        this.real = real;
        this.i = (MutableState<Boolean>) field(real, "isDragging$delegate");
        this.n = (DragScope) field(real, "dragScope");
        this.m = (MutatorMutex) field(real, "scrollMutex");
    }

    private static Object field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The slider's press at a packed position (the library's internal onPress). */
    void press(long packedOffset) {
        try {
            java.lang.reflect.Method m = SliderState.class.getDeclaredMethod("onPress-k-4lQ0M$material3_release", long.class);
            m.setAccessible(true);
            m.invoke(real, packedOffset);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The slider's tap: no move, then the gesture-end action. */
    void tap() {
        real.dispatchRawDelta(0f);
        real.getGestureEndAction$material3_release().invoke();
    }
}
