// Adapter: continuations.ContinuationImpl is kotlin.coroutines.jvm.internal.ContinuationImpl; intercepted is the
// slot where the code keeps the intercepted continuation.
package continuations;

import kotlin.coroutines.Continuation;

public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl implements BaseContinuation, v5.c_2<Object> {
    public Continuation intercepted;

    public ContinuationImpl(Continuation<Object> completion) { super(completion); }
}
