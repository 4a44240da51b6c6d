// Adapter: coroutines.SuspendLambda is kotlin.coroutines.jvm.internal.SuspendLambda. The real SuspendLambda is a
// Function<Object>, which clashes with the raw function types the code's lambdas implement, so this one extends
// the real ContinuationImpl and marks itself a SuspendFunction, as SuspendLambda does. The real library starts it
// through create, and create hands the completion on as a v5.c_2.
package coroutines;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends ContinuationImpl implements kotlin.coroutines.jvm.internal.SuspendFunction {
    public final int arity;

    public SuspendLambda(int arity, Continuation<Object> completion) { super(completion); this.arity = arity; }

    public Continuation create(Object value, continuation.Continuation<?> completion) { return super.create(value, completion); }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final v5.c_2 create(Object value, Continuation completion) { return v5.c_2.of(create(value, (continuation.Continuation<?>) v5.c_2.of(completion))); }
}
