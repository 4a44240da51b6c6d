/*
 * Carries the state of PageCacheRefresh.fetchPayloadValue across suspension. On resume it stores
 * the outcome, sets the top bit of label, and calls that method again with itself, passing null,
 * null and 0 for the other arguments.
 */
package app.dashboard;

public final class RecordingContinuation
extends x5.c_2 {
    public int index;
    public Object result;
    public int label;

    @Override
    public final Object m(Object outcome) {
        this.result = outcome;
        this.label |= Integer.MIN_VALUE;
        return PageCacheRefresh.fetchPayloadValue(null, null, 0, this);
    }

    public RecordingContinuation(v5.c_2 continuation) {
        super(continuation);
    }
}
