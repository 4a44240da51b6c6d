/*
 * Continuation for LoggingBluetoothClient.connectDevice: m stores the resumed value, sets label's
 * sign bit and calls connectDevice again with itself, wrapping any result other than
 * COROUTINE_SUSPENDED in r5.k_2.
 */
package app.dashboard;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FunctionContinuation extends x5.c_2 {
    public int label;
    public Object result;
    public final LoggingBluetoothClient client;

    public FunctionContinuation(LoggingBluetoothClient client, x5.c_2 completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object m(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.client.connectDevice(null, this);
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new r5.k_2(outcome);
    }
}
