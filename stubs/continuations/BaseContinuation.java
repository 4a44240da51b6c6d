// Adapter: continuations.BaseContinuation is kotlin.coroutines.jvm.internal.BaseContinuationImpl; the code's
// continuations and suspend lambdas extend the real class, and create is the real one (the continuation it makes
// is a v5.c_2).
package continuations;

import kotlin.coroutines.Continuation;

public interface BaseContinuation {
    v5.c_2 create(Object value, Continuation<?> completion);
}
