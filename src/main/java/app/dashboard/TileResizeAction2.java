package app.dashboard;

import com.fenmelix.rpmlive.Native;
import kotlin.Unit;

public final class TileResizeAction2 implements d6.a_2 {
    public final long packedSize;
    public final CarViewModel viewModel;
    public final DashboardTile sample;
    public final double width;
    public final double height;

    public TileResizeAction2(CarViewModel diagnosticsViewModel, DashboardTile dashboardTile, double d, double d2, long j) {
        this.viewModel = diagnosticsViewModel;
        this.sample = dashboardTile;
        this.width = d;
        this.height = d2;
        this.packedSize = j;
    }

    @Override
    public final Object a() {
        DashboardTile dashboardTile = this.sample;
        int i = dashboardTile.index;
        double d = this.width;
        double d2 = this.height;
        long j = this.packedSize;
        CarViewModel diagnosticsViewModel = this.viewModel;
        diagnosticsViewModel.getClass();
        // packedSize carries two ints, the high 32 bits first and the low 32 second. The revision
        // rises only when tileResize returns true, so an unchanged tile triggers no redraw.
        if (Native.INSTANCE.tileResize(diagnosticsViewModel.boardHandle, i, d, d2, (int) (j >> 32), (int) (j & 4294967295L))) {
            diagnosticsViewModel.setBoardRevision(diagnosticsViewModel.getBoardRevision() + 1);
        }
        return Unit.INSTANCE;
    }
}
