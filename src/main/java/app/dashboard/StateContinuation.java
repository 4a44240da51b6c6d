/*
 * Continuation state for a suspended CarViewModel.probeEcu call, holding an iterator and the step
 * label; on resume it stores the result, flags the label and calls probeEcu again with itself.
 */
package app.dashboard;

import java.util.Iterator;

import coroutines.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public Iterator iterator;
    public Object result;
    public int label;
    public final CarViewModel viewModel;

    public StateContinuation(CarViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.probeEcu(this);
    }
}
