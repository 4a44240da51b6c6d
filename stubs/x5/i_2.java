// Adapter: x5.i_2 is kotlin.coroutines.jvm.internal.SuspendLambda (see coroutines.SuspendLambda), its
// invokeSuspend named m and its create k.
package x5;

import kotlin.coroutines.Continuation;

public abstract class i_2 extends coroutines.SuspendLambda {
    public i_2(int arity, Continuation<Object> completion) { super(arity, completion); }

    public abstract Object m(Object result);

    public abstract v5.c_2 k(Object value, v5.c_2 completion);

    @Override
    public final Object invokeSuspend(Object result) { return m(result); }

    @Override
    public final Continuation create(Object value, continuation.Continuation<?> completion) { return k(value, v5.c_2.of(completion)); }
}
