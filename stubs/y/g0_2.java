// Adapter: y.g0_2 is androidx.compose.animation.core.MutatorMutex (internal to Kotlin, so held from here):
// a is its slot for the current mutator, b its lock (the library's private fields, read reflectively).
// The code's mutate puts its own mutators (y.f0_2) in the slot, so a mutex it drives is driven only by it.
package y;

import androidx.compose.animation.core.MutatorMutex;
import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;
import kotlinx.coroutines.sync.Mutex;

public final class g0_2 {
    public final MutatorMutex real;
    public final AtomicReference<Object> a;
    public final Mutex b;

    public g0_2() {
        this(new MutatorMutex());
    }

    @SuppressWarnings("unchecked")
    public g0_2(MutatorMutex real) {
        this.real = real;
        this.a = (AtomicReference<Object>) field(real, "currentMutator");
        this.b = (Mutex) field(real, "mutex");
    }

    private static Object field(MutatorMutex real, String name) {
        try {
            Field f = MutatorMutex.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(real);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
