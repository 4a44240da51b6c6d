// Adapter: x5.ContinuationImpl is kotlin.coroutines.jvm.internal.ContinuationImpl, the same type as x5.c_2.
package x5;

import kotlin.coroutines.Continuation;

public abstract class ContinuationImpl extends c_2 {
    public ContinuationImpl(Continuation<Object> completion) { super(completion); }
}
