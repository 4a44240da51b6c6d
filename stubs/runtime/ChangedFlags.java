// Adapter: Compose runtime calls under the code's names: updateChangedFlags (also v, update),
// mutableStateOf (also liveValueOf), Updater.set, CompositionLocalProvider.
package runtime;

import androidx.compose.runtime.CompositionLocalKt;
import kotlin.jvm.functions.Function2;

public final class ChangedFlags {
    public static int updateChangedFlags(int flags) { return u0.c_2.v(flags); }
    public static int v(int flags) { return u0.c_2.v(flags); }
    public static int update(int flags) { return u0.c_2.v(flags); }

    public static <T> snapshot.SnapshotState<T> mutableStateOf(T value) { return new snapshot.SnapshotState<>(value); }
    public static <T> snapshot.SnapshotState<T> liveValueOf(T value) { return new snapshot.SnapshotState<>(value); }

    public static void set(Object setter, Object value, Object composer) { u0.c_2.t(setter, value, composer); }

    @SuppressWarnings("unchecked")
    public static void provide(ProvidedValue[] values, Object content, Object composer, int changed) {
        androidx.compose.runtime.ProvidedValue<?>[] real = new androidx.compose.runtime.ProvidedValue<?>[values.length];
        for (int i = 0; i < values.length; i++) real[i] = values[i].real;
        CompositionLocalKt.CompositionLocalProvider(real, (Function2) content, u0.o_2.real(composer), changed);
        u0.o_2.of(composer);
    }
}
