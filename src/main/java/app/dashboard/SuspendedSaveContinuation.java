/*
 * Continuation for CarViewModel.save. On resume it stores the result, sets the top bit of label,
 * and calls save again with null, 0 and itself.
 */
package app.dashboard;

public final class SuspendedSaveContinuation extends x5.c_2 {
    public Object result;
    public int label;

    @Override
    public final Object m(Object result) {
        this.result = result;
        label |= 0x80000000;
        return CarViewModel.save(null, 0, this);
    }

    public SuspendedSaveContinuation(v5.c_2 completion) {
        super(completion);
    }
}
