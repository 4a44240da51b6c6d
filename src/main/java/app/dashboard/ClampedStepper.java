package app.dashboard;

import kotlin.Unit;

/**
 * Runs when a drag ends. It moves the index one step back or forward depending on the drag
 * direction, kept within 0 to maxIndex − 1.
 */
public final class ClampedStepper implements d6.a_2 {
    public final x1.u_2 listState;
    public final e6.u_2 offset;
    public final int maxIndex;
    public final u0.v0_2 index;

    public ClampedStepper(x1.u_2 lazyListState, e6.u_2 dragOffset, int i, u0.v0_2 mutableState) {
        this.listState = lazyListState;
        this.offset = dragOffset;
        this.maxIndex = i;
        this.index = mutableState;
    }

    @Override // d6.a_2
    public final Object a() {
        int i;
        // swipe threshold: 18% of the width packed into the upper 32 bits of the size
        float f = (int) (((x1.c0_2) this.listState).D >> 32) * 0.18F;
        e6.u_2 dragOffset = this.offset;
        float f2 = dragOffset.f;
        u0.v0_2 mutableState = this.index;
        // With a width of 1000 the threshold is 180. An offset of 200 steps back, −200 steps
        // forward, and anything within ±180 leaves the index unchanged.
        if (f2 > f) {
            int intValue = ((Number) mutableState.getValue()).intValue() - 1;
            if (intValue < 0) {
                intValue = 0;
            }
            mutableState.setValue(intValue);
        }
        if (dragOffset.f < -f) {
            int intValue2 = ((Number) mutableState.getValue()).intValue() + 1;
            int i2 = this.maxIndex;
            if (intValue2 > i2 - 1) {
                i = i2 - 1;
            } else {
                i = intValue2;
            }
            mutableState.setValue(i);
        }
        return Unit.INSTANCE;
    }
}
