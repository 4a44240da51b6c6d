// Adapter: coroutines.ContinuationImpl is kotlin.coroutines.jvm.internal.ContinuationImpl; the real class drives
// it (resumeWith calls the subclass's invokeSuspend).
package coroutines;

import kotlin.coroutines.Continuation;

public abstract class ContinuationImpl extends continuations.ContinuationImpl {
    public ContinuationImpl(Continuation<Object> completion) { super(completion); }
}
