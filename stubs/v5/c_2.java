// Adapter: v5.c_2 is kotlin.coroutines.Continuation, and so are the other Continuation names, which it extends.
// The code's own continuations implement it; a continuation that the real library hands to the code is wrapped
// once in Of, which hands every call on to it.
package v5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface c_2<T> extends continuation.Continuation<T>, continuations.Continuation<T>, coroutines.Continuation<T> {
    static c_2 of(Continuation c) { return c instanceof c_2 ? (c_2) c : new Of(c); }

    final class Of<T> implements c_2<T> {
        public final Continuation<T> real;

        Of(Continuation<T> real) { this.real = real; }

        @Override public CoroutineContext getContext() { return real.getContext(); }

        @Override public void resumeWith(Object result) { real.resumeWith(result); }
    }
}
