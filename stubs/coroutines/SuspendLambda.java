// Adapter: coroutines.SuspendLambda is kotlin.coroutines.jvm.internal.SuspendLambda; the real class drives it.
package coroutines;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements v5.c_2<Object> {
    public SuspendLambda(int arity, Continuation<Object> completion) { super(arity, completion); }
}
