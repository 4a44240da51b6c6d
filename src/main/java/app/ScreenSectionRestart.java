package app;

import app.dashboard.Palette;
import app.dashboard.CarViewModel;
import app.dashboard.RunUi;

import app.adapter.AdapterUtils;
import app.ui.CardComponentsKt;
import kotlin.Unit;

/**
 * Re-invokes one composable with the saved arguments. Cases 0, 1 and 2 all call radarStatus, 3
 * calls ConnectionStatusBar, and any other value calls drivingState.
 */
public final class ScreenSectionRestart implements d6.e_2 {
    public final int caseIndex;
    public final int changedBits;
    public final Palette palette;
    public final CarViewModel viewModel;

    public ScreenSectionRestart(CarViewModel viewModel, Palette colorScheme, int changed, int index) {
        this.caseIndex = index;
        this.viewModel = viewModel;
        this.palette = colorScheme;
        this.changedBits = changed;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                // Bit 0 of the saved mask is always forced on before u0.c_2.v, and the second
                // argument of e is never read.
                int nextChanged = u0.c_2.v(this.changedBits | 1);
                CardComponentsKt.radarStatus(this.viewModel, this.palette, (u0.o_2) obj, nextChanged);
                break;
            case 1:
                int nextChanged2 = u0.c_2.v(this.changedBits | 1);
                CardComponentsKt.radarStatus(this.viewModel, this.palette, (u0.o_2) obj, nextChanged2);
                break;
            case 2:
                int nextChanged3 = u0.c_2.v(this.changedBits | 1);
                CardComponentsKt.radarStatus(this.viewModel, this.palette, (u0.o_2) obj, nextChanged3);
                break;
            case 3:
                int nextChanged4 = u0.c_2.v(this.changedBits | 1);
                AdapterUtils.ConnectionStatusBar(this.viewModel, this.palette, (u0.o_2) obj, nextChanged4);
                break;
            default:
                int nextChanged5 = u0.c_2.v(this.changedBits | 1);
                RunUi.speedSourceCard(this.viewModel, this.palette, (u0.o_2) obj, nextChanged5);
                break;
        }
        return Unit.INSTANCE;
    }
}
