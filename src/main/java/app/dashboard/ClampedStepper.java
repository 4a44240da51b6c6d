/*
 * Moves a shared index one step when a horizontal drag passes a threshold derived from the upper
 * 32 bits of the D field on x1.c0_2. A positive drag beyond the threshold steps back, and a
 * negative one beyond its negation steps forward. The result stays within 0 to maxIndex − 1.
 */
package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClampedStepper implements Function0 {
    public final x1.u_2 listState;
    public final e6.u_2 offset;
    public final int maxIndex;
    public final u0.v0_2 index;

    public ClampedStepper(x1.u_2 listState, e6.u_2 offset, int maxIndex, u0.v0_2 index) {
        this.listState = listState;
        this.offset = offset;
        this.maxIndex = maxIndex;
        this.index = index;
    }

    @Override // Function0
    public final Object invoke() {
        int clamped;
        // swipe threshold: 18% of the width packed into the upper 32 bits of the size
        float threshold = (int) (((x1.c0_2) this.listState).D >> 32) * 0.18F;
        e6.u_2 dragOffset = this.offset;
        float dragX = dragOffset.f;
        u0.v0_2 indexState = this.index;
        // With an upper half of 1000 the threshold is 180. A drag of 200 decrements the index,
        // floored at 0, and a drag of −200 increments it, capped at maxIndex − 1.
        if (dragX > threshold) {
            int previous = ((Number) indexState.getValue()).intValue() - 1;
            if (previous < 0) {
                previous = 0;
            }
            indexState.setValue(previous);
        }
        if (dragOffset.f < -threshold) {
            int next = ((Number) indexState.getValue()).intValue() + 1;
            int maxIndex = this.maxIndex;
            if (next > maxIndex - 1) {
                clamped = maxIndex - 1;
            } else {
                clamped = next;
            }
            indexState.setValue(clamped);
        }
        return Unit.INSTANCE;
    }
}
