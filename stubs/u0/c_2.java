// Adapter: Compose runtime calls under the code's name: p = mutableStateOf, t = Updater.set,
// v = updateChangedFlags (RecomposeScopeImplKt).
package u0;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;

public final class c_2 {
    public static <T> snapshot.SnapshotState<T> p(T value) { return new snapshot.SnapshotState<>(value); }

    /** Updater.set: applies value with setter when it is new; a wrapped local map goes on as the real one. */
    @SuppressWarnings("unchecked")
    public static void t(Object setter, Object value, Object composer) {
        if (value instanceof g1_2) value = ((g1_2) value).real;
        // Updater.set's body (its JVM name set-impl cannot be called from Java)
        androidx.compose.runtime.Composer c = o_2.real(composer);
        if (c.getInserting() || !java.util.Objects.equals(c.rememberedValue(), value)) {
            c.updateRememberedValue(value);
            c.apply(value, (Function2<Object, Object, kotlin.Unit>) setter);
        }
        o_2.of(c);
    }

    public static int v(int flags) { return RecomposeScopeImplKt.updateChangedFlags(flags); }
}
