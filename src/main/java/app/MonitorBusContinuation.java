/*
 * Resumes a suspended CarViewModel.monitorBus call. m saves the result, sets the sign bit of
 * suspendState, and calls monitorBus again with three nulls and this object. It returns the
 * outcome unchanged, COROUTINE_SUSPENDED included.
 */
package app;

import app.dashboard.CarViewModel;
import kotlin.jvm.functions.Function0;

public final class MonitorBusContinuation extends x5.c_2 {
    public Function0 callback;
    public final CarViewModel controller;
    public int index;
    public Object result;
    public Object savedValue;
    public Object stateHolder;
    public int suspendState;

    public MonitorBusContinuation(CarViewModel controller, x5.c_2 continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object m(Object result) {
        this.result = result;
        this.suspendState |= Integer.MIN_VALUE;
        return this.controller.monitorBus(null, null, null, this);
    }
}
