/*
 * Carries the state of AdapterProbe.sendCommand across suspension. On resume it stores the result,
 * sets the top bit of state, and calls that method again with itself and null for the other
 * arguments.
 */
package app.dashboard;

public final class ScanLoopContinuation
extends x5.c_2 {
    public Object result;
    public int state;

    @Override
    public final Object m(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return AdapterProbe.INSTANCE.sendCommand(null, null, this);
    }

    public ScanLoopContinuation(v5.c_2 continuation) {
        super(continuation);
    }
}
