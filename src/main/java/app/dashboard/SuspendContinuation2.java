package app.dashboard;

import coroutines.ContinuationImpl;

// Continuation state for the suspending CarViewModel.readReadiness call.
public final class SuspendContinuation2 extends ContinuationImpl {
    public Object result;

    public int label;

    // the view model whose call is being resumed
    public final CarViewModel owner;

    public SuspendContinuation2(CarViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label marks this continuation as resuming. It is set before
        // readReadiness is entered again with this continuation.
        this.label |= Integer.MIN_VALUE;
        return owner.readReadiness(this);
    }
}
