/*
 * Resumes a suspended CarViewModel.lookupVehicle call: m stores the outcome, sets the sign bit of
 * continuationBits, and calls lookupVehicle again with null and itself, returning its result
 * unwrapped.
 */
package app.dashboard;

public final class ViewModelContinuation extends x5.ContinuationImpl {
    public String pageTitle;
    public String pageSubtitle;
    public Object result;
    public int continuationBits;
    public final CarViewModel viewModel;

    public ViewModelContinuation(CarViewModel viewModel, x5.ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object m(Object outcome) {
        this.result = outcome;
        this.continuationBits |= Integer.MIN_VALUE;
        return CarViewModel.lookupVehicle(this.viewModel, null, this);
    }
}
