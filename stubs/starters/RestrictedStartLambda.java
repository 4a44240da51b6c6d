// Adapter: starters.RestrictedStartLambda is the continuation kotlin.coroutines.intrinsics.createCoroutineUnintercepted makes
// for a completion with the empty context when the function is no suspend lambda; it holds the real one and hands each call on.
package starters;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class RestrictedStartLambda implements v5.c_2<Object> {
    public final Continuation<kotlin.Unit> real;

    public RestrictedStartLambda(Function2 function, Continuation completion, Object receiver) {
        real = kotlin.coroutines.intrinsics.IntrinsicsKt.createCoroutineUnintercepted(function, receiver, completion);
    }

    @Override public kotlin.coroutines.CoroutineContext getContext() { return real.getContext(); }

    @Override public void resumeWith(Object result) { real.resumeWith(result); }
}
