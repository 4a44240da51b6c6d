/*
 * Handles one drag step of a tile resize. It adds the horizontal drag to the stored width, clamps
 * the sum between minWidth and the bounds width, and asks Native.tileResizeCorner whether the new
 * width lands on a corner. Shared state values hold the width, the corner flag and the last corner
 * width, and haptics fire when the flag flips.
 */
package app.dashboard;

import com.fenmelix.rpmlive.Native;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.jvm.functions.Function2;

public final class ResizeStep implements Function2 {
    public final float minWidth;
    public final long bounds;
    public final CarViewModel viewModel;
    public final t1.a_2 haptics;
    public final u0.v0_2 dragWidth;
    public final u0.v0_2 tile;
    public final u0.v0_2 atCorner;
    public final u0.v0_2 cornerWidth;

    public ResizeStep(float minWidth, long bounds, CarViewModel viewModel, t1.a_2 haptics, u0.v0_2 dragWidth,
            u0.v0_2 tile, u0.v0_2 atCorner, u0.v0_2 cornerWidth) {
        this.minWidth = minWidth;
        this.bounds = bounds;
        this.viewModel = viewModel;
        this.haptics = haptics;
        this.dragWidth = dragWidth;
        this.tile = tile;
        this.atCorner = atCorner;
        this.cornerWidth = cornerWidth;
    }

    @Override
    public final Object invoke(Object changeArg, Object dragArg) {
        x1.r_2 change = (x1.r_2) changeArg;
        m1.b_2 dragAmount = (m1.b_2) dragArg;
        Intrinsics.checkNotNullParameter(change, "change");
        change.a();
        u0.v0_2 dragWidth = this.dragWidth;
        Float value = (Float) dragWidth.getValue();
        float current = value != null ? value.floatValue() : 0.0F;
        // The float in the high 32 bits of dragAmount.a is added to the stored width, which counts
        // as 0 while unset.
        float proposed = Float.intBitsToFloat((int) (dragAmount.a >> 32)) + current;
        long bounds = this.bounds;
        // bounds packs two ints, not float bits: the high 32 bits give the maximum width, and the
        // low 32 bits go to the native call unchanged.
        int maxWidth = (int) (bounds >> 32);
        float maxWidthValue = maxWidth;
        // coerceIn requires minWidth ≤ maxWidth. With width 120, a drag of 30, minWidth 80 and a
        // maximum of 300, width becomes 150 and the ratio sent below is 0.5; a drag of -100 gives
        // 20, which is raised to 80.
        float width = RangesKt.coerceIn(proposed, this.minWidth, maxWidthValue);
        dragWidth.setValue(width);
        boolean corner;
        // Non-positive bounds skip the native call and count as no corner, which also keeps the
        // ratio from dividing by zero.
        if (maxWidth > 0) {
            int tileId = ((DashboardTile) tile.getValue()).index;
            if (Native.INSTANCE.tileResizeCorner(viewModel.boardHandle, tileId, width / maxWidthValue, maxWidth,
                    (int) (0xffffffffL & bounds), false)) {
                corner = true;
            } else {
                corner = false;
            }
        } else {
            corner = false;
        }
        u0.v0_2 atCorner = this.atCorner;
        // Compared before atCorner is overwritten, so haptics fire once on entering or leaving a
        // corner rather than on every step.
        if (corner != ((Boolean) atCorner.getValue()).booleanValue()) {
            this.haptics.a(9);
        }
        atCorner.setValue(corner);
        // cornerWidth changes only while at a corner, so after the drag leaves the corner it keeps
        // the last corner width.
        if (corner) {
            Float cornerValue = width;
            cornerWidth.setValue(cornerValue);
        }
        return Unit.INSTANCE;
    }
}
