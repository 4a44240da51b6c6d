/*
 * m stores the resumed result, sets the sign bit of label through OR with Integer.MIN_VALUE, and
 * re-enters CarViewModel.readFaults with this object.
 */
package app.dashboard;


public final class ScanLoopContinuation2 extends x5.c_2 {
    public final CarViewModel viewModel;
    public Object result;
    public int label;

    public ScanLoopContinuation2(CarViewModel viewModel, x5.c_2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override // x5.c_2
    public final Object m(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.readFaults(this);
    }
}
