/*
 * Finishes a drag of a dashboard board. It works out the board's rectangle from the current tile
 * placement and the packed container size, then adds the pending drag offsets. The view model
 * snaps that point, and the snapped position goes to the native board through the view model's
 * handle. A drop the native side accepts bumps the view model's board revision. On every path the
 * offsets and drag deltas go back to zero, the phase state becomes 1 and any shown snap points are
 * cleared.
 */
package app.dashboard;

import com.fenmelix.rpmlive.Native;

import java.util.List;

import core.Pair;
import runtime.MutableState;
import runtime.SnapshotState;
import unit.Density;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class BoardDropStep implements Function0 {
    public final long size;
    public final CarViewModel viewModel;
    public final Density density;
    public final MutableState placement;
    public final MutableState offsetX;
    public final MutableState offsetY;
    public final MutableState dragX;
    public final MutableState dragY;
    public final MutableState phase;

    public BoardDropStep(long size, CarViewModel viewModel, Density density, MutableState placement, MutableState offsetX, MutableState offsetY, MutableState dragX, MutableState dragY, MutableState phase) {
        this.size = size;
        this.viewModel = viewModel;
        this.density = density;
        this.placement = placement;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.dragX = dragX;
        this.dragY = dragY;
        this.phase = phase;
    }

    @Override
    public final Object invoke() {
        Float zero = Float.valueOf(0.0f);
        DashboardTile tile = (DashboardTile) this.placement.getValue();
        double widthFraction = tile.width;
        long packedSize = this.size;
        // Width and height are packed into the high and low 32 bits
        double width = (int) (packedSize >> 32);
        float boardWidth = (float) (widthFraction * width);
        double boardWidthValue = boardWidth;
        double aspectRatio = tile.aspectRatio;
        // Height is width divided by the aspect ratio, and the ratio is clamped to at least 0.01
        // so that a zero or tiny ratio cannot divide by zero. For example, width 300 with ratio
        // 1.5 gives 200, while ratio 0 gives 30000.
        float boardHeight = (float) (boardWidthValue / (aspectRatio < 0.01d ? 0.01d : aspectRatio));
        double left = tile.cx * width;
        float half = 2;
        MutableState offsetX = this.offsetX;
        // cx is the tile centre as a fraction of the container width, so the left edge is the
        // centre minus half the board width. With container 1000, cx 0.5 and board 300, that gives
        // 350 before the drag offset is added.
        float dropX = ((Number) offsetX.getValue()).floatValue() + ((float) (left - boardWidth / half));
        double y = tile.cy;
        // The low 32 bits hold the container height; the mask keeps only those bits, and the int
        // cast reads them as a signed value.
        double height = (int) (packedSize & 4294967295L);
        MutableState offsetY = this.offsetY;
        float dropY = ((Number) offsetY.getValue()).floatValue() + ((float) (y * height - boardHeight / half));
        int type = tile.index;
        float densityValue = this.density.getDensity();
        double boardHeightValue = boardHeight;
        CarViewModel viewModel = this.viewModel;
        Pair snapped = viewModel.snapTrackPoint(dropX, dropY, boardWidthValue, boardHeightValue, width, height, type, densityValue);
        int boardType = tile.index;
        double snappedX = ((Number) snapped.first).doubleValue();
        double snappedY = ((Number) snapped.second).doubleValue();
        // The revision is incremented only when the native drop reports true.
        if (Native.INSTANCE.boardDrop(viewModel.boardHandle, boardType, snappedX, snappedY, boardWidthValue, boardHeightValue, width, height)) {
            viewModel.setBoardRevision(viewModel.getBoardRevision() + 1);
        }
        // Offsets and drag deltas are cleared whether or not the drop was accepted, so the next
        // drag starts from zero.
        offsetX.setValue(zero);
        offsetY.setValue(zero);
        this.dragX.setValue(zero);
        this.dragY.setValue(zero);
        this.phase.setValue(Integer.valueOf(1));
        SnapshotState snapPoints = viewModel.snapPoints;
        // The list is replaced only when it is non-empty, which avoids a state write when there is
        // nothing to clear.
        if (!((List) snapPoints.getValue()).isEmpty()) {
            snapPoints.setValue(CollectionsKt.emptyList());
        }
        return Unit.INSTANCE;
    }
}
