package app.dashboard;

/**
 * Resumption state for CarViewModel.readPidPayload. result holds the value the suspension
 * resumed with.
 */
public final class UpdateContinuation extends x5.c_2 {
    public Object result;
    public int label;

    public UpdateContinuation(v5.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object m(Object result) {
        this.result = result;
        // sign bit marks this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters with null arguments. All needed state travels in this object.
        return CarViewModel.readPidPayload(null, null, this);
    }
}
