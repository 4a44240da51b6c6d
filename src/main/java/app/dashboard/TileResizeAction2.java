/*
 * Deferred action that asks the native board to resize one tile, bumping the view model's board
 * revision only when the native call returns true.
 */
package app.dashboard;

import com.fenmelix.rpmlive.Native;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TileResizeAction2 implements Function0 {
    public final long packedSize;
    public final CarViewModel viewModel;
    public final DashboardTile tile;
    public final double width;
    public final double height;

    public TileResizeAction2(CarViewModel viewModel, DashboardTile tile, double width, double height, long packedSize) {
        this.viewModel = viewModel;
        this.tile = tile;
        this.width = width;
        this.height = height;
        this.packedSize = packedSize;
    }

    @Override
    public final Object invoke() {
        // The tile is named by the index it holds when the action runs, not when the action was
        // built.
        int index = this.tile.index;
        double width = this.width;
        double height = this.height;
        long packedSize = this.packedSize;
        CarViewModel viewModel = this.viewModel;
        // Throws at once if the view model is null, before any native call.
        viewModel.getClass();
        // packedSize carries two ints, the high 32 bits and the low 32 bits, passed separately;
        // 0x0000000200000003 passes 2 and 3.
        if (Native.INSTANCE.tileResize(viewModel.boardHandle, index, width, height, (int) (packedSize >> 32), (int) (packedSize & 4294967295L))) {
            viewModel.setBoardRevision(viewModel.getBoardRevision() + 1);
        }
        return Unit.INSTANCE;
    }
}
