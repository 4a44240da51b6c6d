// Adapter: starters.ContextWrapper is the ContinuationImpl that the stdlib puts around a completion with a context
// before it calls a suspend function directly (createSimpleCoroutineForSuspendFunction): it passes the result on.
package starters;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class ContextWrapper extends continuations.ContinuationImpl {
    public ContextWrapper(Continuation<Object> completion, CoroutineContext context) { super(completion, context); }

    @Override
    protected Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        return result;
    }
}
