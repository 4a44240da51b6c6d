// Adapter: o6.a0_2 is kotlinx.coroutines.CoroutineScope, and so are the other CoroutineScope names, which it
// extends. A scope that the real library hands to the code is wrapped once in Of, which hands on its context.
package o6;

import kotlin.coroutines.CoroutineContext;

public interface a0_2 extends coroutines.CoroutineScope, scope.CoroutineScope {
    static a0_2 of(kotlinx.coroutines.CoroutineScope s) { return s instanceof a0_2 ? (a0_2) s : new Of(s); }

    final class Of implements a0_2 {
        public final kotlinx.coroutines.CoroutineScope real;

        Of(kotlinx.coroutines.CoroutineScope real) { this.real = real; }

        @Override public CoroutineContext getCoroutineContext() { return real.getCoroutineContext(); }
    }
}
