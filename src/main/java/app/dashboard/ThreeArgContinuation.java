/*
 * Continuation for UsbSerialChip.identifyEcu: m stores the resumed result, sets label's sign bit
 * and calls identifyEcu again with itself, returning its value unwrapped; the other fields are not
 * touched here.
 */
package app.dashboard;

import kotlin.jvm.functions.Function1;

public final class ThreeArgContinuation extends x5.c_2 {
    public int label;
    public Object result;
    public final UsbSerialChip chip;
    public Object state;
    public Object pending;
    public String title;
    public Function1 value;

    public ThreeArgContinuation(UsbSerialChip chip, x5.c_2 completion) {
        super(completion);
        this.chip = chip;
    }

    @Override
    public final Object m(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.chip.identifyEcu(null, null, this);
    }
}
