/*
 * Resumes a suspended CarViewModel.runGuarded call. m stores the result, sets the sign bit of
 * suspendState, and calls runGuarded with two nulls and this object.
 */
package app;

import kotlin.jvm.functions.Function1;

/**
 * Holds one CarViewModel.runGuarded call between resumptions.
 */
public final class SuspendCallsContinuation extends x5.c_2 {
    public Function1 step;
    public Object result;
    public int suspendState;

    public SuspendCallsContinuation(v5.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object m(Object result) {
        this.result = result;
        this.suspendState |= Integer.MIN_VALUE;
        return app.dashboard.CarViewModel.runGuarded(null, null, this);
    }
}
