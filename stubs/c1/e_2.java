// Adapter: the Compose runtime's rememberComposableLambda (ComposableLambdaKt) under the code's name; gives
// the one wrapper (composition.ComposableLambdaImpl) of the remembered real lambda.
package c1;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import java.util.Map;
import java.util.WeakHashMap;

public final class e_2 {
    private static final Map<ComposableLambda, composition.ComposableLambdaImpl> WRAPPERS = new WeakHashMap<>();

    public static composition.ComposableLambdaImpl e(int key, Object block, Object composer) {
        ComposableLambda real = ComposableLambdaKt.rememberComposableLambda(key, true, new d_2.Block(block), u0.o_2.real(composer), 0);
        u0.o_2.of(composer);
        synchronized (WRAPPERS) {
            return WRAPPERS.computeIfAbsent(real, r -> new composition.ComposableLambdaImpl(r, d_2.arity(block)));
        }
    }
}
