// Adapter: coroutines.ContinuationImpl is kotlin.coroutines.jvm.internal.ContinuationImpl; the real class drives
// it (resumeWith calls the subclass's invokeSuspend).
package coroutines;

import kotlin.coroutines.Continuation;

public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl implements v5.c_2<Object> {
    public ContinuationImpl(Continuation<Object> completion) { super(completion); }
}
