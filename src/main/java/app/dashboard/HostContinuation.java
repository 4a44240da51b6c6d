/*
 * Continuation state for a suspended AdapterProbe.detectFilterMode call. It keeps saved locals and
 * the step label, and on resume it records the outcome and re-enters detectFilterMode with itself.
 */
package app.dashboard;

import coroutines.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class HostContinuation extends ContinuationImpl {
    public Object state;
    public Function1 callback;
    public Object result;
    public final AdapterProbe detector;
    public int label;

    public HostContinuation(AdapterProbe detector, ContinuationImpl continuation) {
        super(continuation);
        this.detector = detector;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Setting the sign bit flags this as a resumption, so detectFilterMode can pick up its
        // step from this object.
        this.label |= Integer.MIN_VALUE;
        return this.detector.detectFilterMode(null, null, this);
    }
}
