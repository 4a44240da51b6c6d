// Adapter: x5.c_2 is kotlin.coroutines.jvm.internal.ContinuationImpl, its invokeSuspend named m.
package x5;

import kotlin.coroutines.Continuation;

public abstract class c_2 extends coroutines.ContinuationImpl {
    public c_2(Continuation<Object> completion) { super(completion); }

    public abstract Object m(Object result);

    @Override
    public final Object invokeSuspend(Object result) { return m(result); }
}
