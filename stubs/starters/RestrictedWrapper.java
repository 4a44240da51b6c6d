// Adapter: starters.RestrictedWrapper is the RestrictedContinuationImpl that the stdlib puts around a completion
// with the empty context before it calls a suspend function directly: it passes the result on.
package starters;

import kotlin.coroutines.Continuation;

public final class RestrictedWrapper extends kotlin.coroutines.jvm.internal.RestrictedContinuationImpl implements continuations.BaseContinuation, v5.c_2<Object> {
    public RestrictedWrapper(Continuation<Object> completion) { super(completion); }

    @Override
    protected Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        return result;
    }

    @Override
    public v5.c_2 create(Object value, Continuation<?> completion) { return v5.c_2.of(super.create(value, completion)); }
}
