/*
 * Continuation for CarViewModel.checkClearAuthorised: on resume it saves the result, sets the sign
 * bit of label and calls back into that method with itself.
 */
package app.dashboard;

public final class SuspendStateMachine extends x5.c_2 {
    public final CarViewModel viewModel;
    public Object result;
    public int label;

    public SuspendStateMachine(CarViewModel viewModel, x5.c_2 continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object m(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.checkClearAuthorised(this);
    }
}
