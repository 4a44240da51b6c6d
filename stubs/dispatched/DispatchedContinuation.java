// Adapter: dispatched.DispatchedContinuation is kotlinx.coroutines.internal.DispatchedContinuation: it holds the
// real one, made for the same dispatcher and continuation, and hands each call on to it.
package dispatched;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class DispatchedContinuation implements v5.c_2<Object> {
    public final kotlinx.coroutines.internal.DispatchedContinuation<Object> real;

    public DispatchedContinuation(kotlinx.coroutines.CoroutineDispatcher dispatcher, Continuation<Object> continuation) {
        real = new kotlinx.coroutines.internal.DispatchedContinuation<>(dispatcher, continuation);
    }

    @Override public CoroutineContext getContext() { return real.getContext(); }

    @Override public void resumeWith(Object result) { real.resumeWith(result); }
}
