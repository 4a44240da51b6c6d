// Adapter: Compose runtime calls under the code's names: mutableStateOf, Updater.set, LaunchedEffect,
// DisposableEffect (EffectsKt); composers go on unwrapped.
package runtime;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.EffectsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeCalls {
    public static <T> snapshot.SnapshotState<T> mutableStateOf(T value) { return new snapshot.SnapshotState<>(value); }

    public static void set(Object setter, Object value, Object composer) { u0.c_2.t(setter, value, composer); }

    @SuppressWarnings("unchecked")
    public static void launchedEffect(Object block, Object key, Object composer) {
        // $changed is fixed at 0, so the runtime compares key itself.
        EffectsKt.LaunchedEffect(key, (Function2) block, u0.o_2.real(composer), 0);
        u0.o_2.of(composer);
    }

    @SuppressWarnings("unchecked")
    public static void disposableEffect(Object key, Object effect, Object composer) {
        Function1<Object, Object> f = (Function1<Object, Object>) effect;
        // The runtime's scope is dropped, and the effect gets u0.e0_2.a.
        EffectsKt.DisposableEffect(key, scope -> (DisposableEffectResult) f.invoke(u0.e0_2.a), u0.o_2.real(composer), 0);
        u0.o_2.of(composer);
    }
}
