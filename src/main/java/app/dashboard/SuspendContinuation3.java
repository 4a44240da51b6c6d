/*
 * Holds L$0, result and label for LoggingBluetoothClient.connectCar; m stores the result, sets
 * label's top bit and calls connectCar again with null arguments and itself.
 */
package app.dashboard;

public final class SuspendContinuation3 extends x5.c_2 {
    public e6.v_2 L$0;
    public Object result;
    public int label;
    public final LoggingBluetoothClient outer;

    public SuspendContinuation3(LoggingBluetoothClient outer,
                                x5.c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object m(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.connectCar(null, null, this);
    }
}
