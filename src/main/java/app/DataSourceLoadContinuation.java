/*
 * Resumes a suspended repository.load call. m stores the result, sets the sign bit of
 * suspendState, and calls load again with null and this object. If load returns
 * COROUTINE_SUSPENDED, m returns it as is; any other outcome is wrapped in r5.k_2.
 */
package app;

import java.util.Iterator;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

/**
 * Saved locals of one WifiTransport.connectAny call between resumptions.
 */
public final class DataSourceLoadContinuation extends x5.c_2 {
    public Function1 step;
    public Iterator iterator;
    public String key;
    public int index;
    public Object result;
    public int suspendState;
    public final app.dashboard.WifiTransport repository;

    public DataSourceLoadContinuation(app.dashboard.WifiTransport repository, x5.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object m(Object result) {
        this.result = result;
        this.suspendState |= Integer.MIN_VALUE;
        Object outcome = this.repository.load(null, this);
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new r5.k_2(outcome);
    }
}
