/*
 * Continuation for a suspending WifiTransport.connectTo call. On resume it stores the result, sets
 * the sign bit of label and re-enters connectTo with itself. A suspension is passed straight
 * through, and any other result is wrapped in r5.k_2.
 */
package app.dashboard;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendResultWrapper extends x5.c_2 {
    public final WifiTransport repository;
    public Object result;
    public int label;

    public SuspendResultWrapper(WifiTransport repository, x5.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object m(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object r = this.repository.connectTo(null, 0, this);
        if (r == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return r;
        }
        return new r5.k_2(r);
    }
}
