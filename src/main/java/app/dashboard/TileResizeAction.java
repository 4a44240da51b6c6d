/*
 * Commits a tile resize when a drag ends. If a drag width exists and the board width is positive,
 * either the drag width or the stored width becomes a fraction of the board width. That fraction
 * goes to the native corner resize for the current tile, and the board revision is raised when the
 * resize returns true. The drag state is then reset whether or not anything was resized.
 */
package app.dashboard;

import com.fenmelix.rpmlive.Native;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Applies a tile resize when a drag ends, then resets the drag state. */
public final class TileResizeAction implements Function0 {
    /**
     * The width is packed into the high 32 bits and the height into the low 32 bits.
     */
    public final long size;
    public final CarViewModel viewModel;
    public final u0.v0_2 dragWidth;
    public final u0.v0_2 tileState;
    public final u0.v0_2 useDragWidth;
    public final u0.v0_2 storedWidth;

    public TileResizeAction(long size, CarViewModel viewModel, u0.v0_2 dragWidth, u0.v0_2 tileState, u0.v0_2 useDragWidth, u0.v0_2 storedWidth) {
        this.size = size;
        this.viewModel = viewModel;
        this.dragWidth = dragWidth;
        this.tileState = tileState;
        this.useDragWidth = useDragWidth;
        this.storedWidth = storedWidth;
    }

    @Override
    public final Object invoke() {
        u0.v0_2 dragWidth = this.dragWidth;
        Float dragValue = (Float)dragWidth.getValue();
        u0.v0_2 useDragWidth = this.useDragWidth;
        if (dragValue != null) {
            long size = this.size;
            // For example, (1080 << 32) | 720 unpacks to width 1080 and height 720, so a 540-pixel
            // width gives a fraction of 0.5.
            int boardWidth = (int)(size >> 32);
            if (boardWidth > 0) {
                int tileIndex = ((DashboardTile)this.tileState.getValue()).index;
                // A true useDragWidth takes the live drag value; otherwise the stored width is
                // used.
                double fraction = (((Boolean)useDragWidth.getValue()).booleanValue() ? dragValue.floatValue() : ((Number)this.storedWidth.getValue()).floatValue()) / boardWidth;
                double boardWidthValue = boardWidth;
                double boardHeight = (int)(size & 0xFFFFFFFFL);
                CarViewModel viewModel = this.viewModel;
                if (Native.INSTANCE.tileResizeCorner(viewModel.boardHandle, tileIndex, fraction, boardWidthValue, boardHeight, true)) {
                    viewModel.setBoardRevision(viewModel.getBoardRevision() + 1);
                }
            }
        }
        // This reset also runs when the drag value is null or the width is zero, so the next drag
        // always starts with no width and with useDragWidth set to true.
        dragWidth.setValue(null);
        useDragWidth.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
