// Adapter: continuations.BaseContinuation is kotlin.coroutines.jvm.internal.BaseContinuationImpl; the code's
// continuations and suspend lambdas extend the real class, and create is the real one.
package continuations;

import kotlin.coroutines.Continuation;

public interface BaseContinuation {
    Continuation<kotlin.Unit> create(Object value, Continuation<?> completion);
}
