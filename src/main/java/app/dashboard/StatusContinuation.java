/*
 * Continuation used when resuming the view model's checkRestore. On resumption it stores the
 * incoming result, sets the sign bit of label, and calls checkRestore again, passing itself so
 * that the result and label travel back with it.
 */
package app.dashboard;

public final class StatusContinuation extends x5.c_2 {

    public StatusContinuation(CarViewModel viewModel, x5.c_2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    public Object savedValue;
    public Object result;
    public int label;
    public final CarViewModel viewModel;

    @Override
    public final Object m(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.viewModel.checkRestore(this);
    }
}
