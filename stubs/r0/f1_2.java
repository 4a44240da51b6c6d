// Adapter: r0.f1_2 is androidx.compose.material3.SliderState, wrapping the real one: i is its isDragging
// state, n its drag scope, m its scroll MutatorMutex (the library's private fields, read reflectively).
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

    static Object field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The library's lambda class of that name (private to Slider.kt), made with these arguments. */
    static Object lambda(String name, Object... args) {
        try {
            java.lang.reflect.Constructor<?> c = Class.forName("androidx.compose.material3." + name).getDeclaredConstructors()[0];
            c.setAccessible(true);
            return c.newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
