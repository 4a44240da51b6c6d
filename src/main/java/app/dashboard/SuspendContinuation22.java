/*
 * Holds the saved fields L$0 to L$3, result and label for UsbSerialChip.readSsm2Reply; m stores
 * the result, sets label's top bit and re-enters readSsm2Reply with null arguments and this
 * object.
 */
package app.dashboard;

import kotlin.jvm.functions.Function1;

public final class SuspendContinuation22 extends x5.c_2 {
    public int[] L$0;
    public String L$1;
    public Function1 L$2;
    public Object L$3;
    public Object result;
    public int label;
    public final UsbSerialChip outer;

    public SuspendContinuation22(UsbSerialChip outer, x5.c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object m(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.readSsm2Reply(null, null, null, this);
    }
}
