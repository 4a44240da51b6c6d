/*
 * Builds a modifier chain from the given modifier that shares position data between placement and
 * drawing. Three objects are kept for reuse: one holder for an offset starting at m1.b_2(0L), one
 * for a size starting at a3.l_2(0L), and a StateUpdater over both. That updater is attached
 * through androidx.compose.ui.layout.a_2.d. A BitmapDrawBehind reading the same two holders is
 * then attached through androidx.compose.ui.draw.a_2.a. Only the draw callback is replaced, when
 * its image, color, fillBounds or alpha change.
 */
package app.dashboard;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class DraggableModifier implements Function3 {
    /**
     * Together with image, alpha and fillBounds, compared on each call to decide whether the draw
     * callback is rebuilt.
     */
    public final long color;
    public final n1.e_2 image;
    public final float alpha;
    public final boolean fillBounds;

    public DraggableModifier(n1.e_2 image, long color, boolean fillBounds, float alpha) {
        this.image = image;
        this.color = color;
        this.fillBounds = fillBounds;
        this.alpha = alpha;
    }

    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
        g1.p_2 modifier = (g1.p_2) modifierArg;
        u0.o_2 composer = (u0.o_2) composerArg;
        ((Number) changedArg).intValue();
        // Throws if the receiver modifier is null, before any slot is read.
        Intrinsics.checkNotNullParameter(modifier, "$this$composed");
        composer.T(-132403523);
        composer.T(1849434622);
        Object offsetSlot = composer.I();
        u0.r0_2 empty = u0.l_2.a;
        if (offsetSlot == empty) {
            offsetSlot = u0.c_2.p(new m1.b_2(0L));
            composer.e0(offsetSlot);
        }
        u0.v0_2 offsetState = (u0.v0_2) offsetSlot;
        composer.q(false);
        composer.T(1849434622);
        Object sizeSlot = composer.I();
        if (sizeSlot == empty) {
            sizeSlot = u0.c_2.p(new a3.l_2(0L));
            composer.e0(sizeSlot);
        }
        u0.v0_2 sizeState = (u0.v0_2) sizeSlot;
        composer.q(false);
        composer.T(-1633490746);
        Object updaterSlot = composer.I();
        if (updaterSlot == empty) {
            // The updater is built only when its slot holds u0.l_2.a and is never rebuilt
            // afterwards. It keeps both holders cast to runtime.MutableState.
            updaterSlot = new StateUpdater((runtime.MutableState) offsetState, (runtime.MutableState) sizeState, 0);
            composer.e0(updaterSlot);
        }
        Function1 onPlaced = (Function1) updaterSlot;
        composer.q(false);
        g1.p_2 placed = androidx.compose.ui.layout.a_2.d(modifier, onPlaced);
        composer.T(-1224400529);
        // The draw callback is rebuilt when image, color, fillBounds or alpha changes. It keeps the
        // same two states, so positions recorded at placement still reach drawing.
        boolean changed = composer.j(this.image) | composer.g(this.color) | composer.i(this.fillBounds) | composer.e(this.alpha);
        Object drawSlot = composer.I();
        if (changed || drawSlot == empty) {
            // The draw callback is handed sizeState before offsetState, the reverse of the
            // updater's argument order.
            BitmapDrawBehind drawBehind = new BitmapDrawBehind(this.image, this.color, this.fillBounds, this.alpha, sizeState, offsetState);
            composer.e0(drawBehind);
            drawSlot = drawBehind;
        }
        Function1 onDraw = (Function1) drawSlot;
        composer.q(false);
        g1.p_2 drawn = androidx.compose.ui.draw.a_2.a(placed, onDraw);
        composer.q(false);
        return drawn;
    }
}
