// Adapter: continuations.ContinuationImpl is kotlin.coroutines.jvm.internal.ContinuationImpl; intercepted is the
// slot where the code keeps the intercepted continuation.
package continuations;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl implements BaseContinuation, v5.c_2<Object> {
    public coroutines.Continuation intercepted;

    public ContinuationImpl(Continuation<Object> completion) { super(completion); }

    public ContinuationImpl(Continuation<Object> completion, CoroutineContext context) { super(completion, context); }

    @Override
    public v5.c_2 create(Object value, Continuation<?> completion) { return v5.c_2.of(super.create(value, completion)); }
}
