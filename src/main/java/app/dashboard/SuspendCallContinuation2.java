/*
 * Holds resumption state for CarViewModel.requestMode. When resumed, it stores the result, marks
 * the label and calls requestMode again with itself, so that call continues from the recorded
 * label.
 */
package app.dashboard;

import coroutines.ContinuationImpl;


public final class SuspendCallContinuation2 extends ContinuationImpl {

    public int savedInt;

    public String savedText;

    public Object result;

    public int label;

    public final CarViewModel viewModel;

    public SuspendCallContinuation2(CarViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resumed call before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.requestMode(0, this);
    }
}
