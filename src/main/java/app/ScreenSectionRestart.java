package app;

import app.dashboard.Palette;
import app.dashboard.CarViewModel;
import app.dashboard.RunUi;

import app.adapter.AdapterUtils;
import app.ui.CardComponentsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes one composable with the saved arguments. Cases 0, 1 and 2 all call radarStatus, 3
 * calls ConnectionStatusBar, and any other value calls speedSourceCard.
 */
public final class ScreenSectionRestart implements Function2 {
    public final int caseIndex;
    public final int changedBits;
    public final Palette palette;
    public final CarViewModel viewModel;

    public ScreenSectionRestart(CarViewModel viewModel, Palette palette, int changedBits, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
        this.palette = palette;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.caseIndex) {
            case 0:
                // Bit 0 of the saved mask is always forced on before u0.c_2.v, and the second
                // argument of invoke is never read.
                CardComponentsKt.radarStatus(this.viewModel, this.palette, (u0.o_2) composerArg, u0.c_2.v(this.changedBits | 1));
                break;
            case 1:
                CardComponentsKt.radarStatus(this.viewModel, this.palette, (u0.o_2) composerArg, u0.c_2.v(this.changedBits | 1));
                break;
            case 2:
                CardComponentsKt.radarStatus(this.viewModel, this.palette, (u0.o_2) composerArg, u0.c_2.v(this.changedBits | 1));
                break;
            case 3:
                AdapterUtils.ConnectionStatusBar(this.viewModel, this.palette, (u0.o_2) composerArg, u0.c_2.v(this.changedBits | 1));
                break;
            default:
                RunUi.speedSourceCard(this.viewModel, this.palette, (u0.o_2) composerArg, u0.c_2.v(this.changedBits | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
