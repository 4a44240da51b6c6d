package app.dashboard;

import app.adapter.AdapterUtils;
import app.dialog.DialogContent;
import app.gauge.compose.ComposeHelpers;
import app.ui.CardComponentsKt;
import kotlin.Unit;

/**
 * index picks one page. This numbering differs from the Screen ordinals used in BadgeScreenContent
 * (GaugeDetailsSection is 0 here but 17 there), so indices cannot be carried between the two.
 */
public final class BadgeContentLambda implements d6.Function2 {
    public final int index;
    public final CarViewModel viewModel;
    public final Palette palette;

    public BadgeContentLambda(CarViewModel viewModel, Palette palette, int changed, int index) {
        this.index = index;
        this.viewModel = viewModel;
        this.palette = palette;
    }

    @Override
    public final Object e(Object composerArg, Object changedArg) {
        int tab = index;
        u0.Composer composer = (u0.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Every case passes the same u0.c_2.v(519) value.
        switch (tab) {
            case 0:
                int changed0 = u0.c_2.v(519);
                AdapterUtils.GaugeDetailsSection(viewModel, palette, composer, changed0);
                break;
            case 1:
                // Indices 1 and 2 both draw the gauge board, and 12 and 13 both show
                // DiagnosticsContent.
                int changed1 = u0.c_2.v(519);
                ComposeHelpers.drawGaugeBoard(viewModel, palette, composer, changed1);
                break;
            case 2:
                int changed2 = u0.c_2.v(519);
                ComposeHelpers.drawGaugeBoard(viewModel, palette, composer, changed2);
                break;
            case 3:
                int changed3 = u0.c_2.v(519);
                CardComponentsKt.FilteredList(viewModel, palette, composer, changed3);
                break;
            case 4:
                int changed4 = u0.c_2.v(519);
                CardComponentsKt.BaselineScreen(viewModel, palette, composer, changed4);
                break;
            case 5:
                int changed5 = u0.c_2.v(519);
                CardComponentsKt.EventsScreen(viewModel, palette, composer, changed5);
                break;
            case 6:
                int changed6 = u0.c_2.v(519);
                CardComponentsKt.DashboardScreen(viewModel, palette, composer, changed6);
                break;
            case 7:
                int changed7 = u0.c_2.v(519);
                DialogContent.dialogPanel(viewModel, palette, composer, changed7);
                break;
            case 8:
                int changed8 = u0.c_2.v(519);
                DialogContent.dialogSheet(viewModel, palette, composer, changed8);
                break;
            case 9:
                int changed9 = u0.c_2.v(519);
                androidx.glance.appwidget.protobuf.b1_2.f(viewModel, palette, composer, changed9);
                break;
            case 10:
                int changed10 = u0.c_2.v(519);
                DialogContent.dialogPage(viewModel, palette, composer, changed10);
                break;
            case 11:
                int changed11 = u0.c_2.v(519);
                AdapterUtils.ConnectionLogSection(viewModel, palette, composer, changed11);
                break;
            case 12:
                int changed12 = u0.c_2.v(519);
                CardComponentsKt.DiagnosticsContent(viewModel, palette, composer, changed12);
                break;
            case 13:
                int changed13 = u0.c_2.v(519);
                CardComponentsKt.DiagnosticsContent(viewModel, palette, composer, changed13);
                break;
            case 14:
                int changed14 = u0.c_2.v(519);
                CardComponentsKt.WeightedSection(viewModel, palette, composer, changed14);
                break;
            case 15:
                int changed15 = u0.c_2.v(519);
                CardComponentsKt.deviceList(viewModel, palette, composer, changed15);
                break;
            case 16:
                int changed16 = u0.c_2.v(519);
                RunUi.fuelScreen(viewModel, palette, composer, changed16);
                break;
            case 17:
                int changed17 = u0.c_2.v(519);
                // BadgeScreenContent's tab switch has no case for importRunCard; here it is
                // reached through index 17.
                RunUi.importRunCard(viewModel, palette, composer, changed17);
                break;
            // Covers 18 and every index outside 0–17, including negatives, and all of them show
            // LapScreen.
            default:
                int changed18 = u0.c_2.v(519);
                LapUtilsKt.LapScreen(viewModel, palette, composer, changed18);
                break;
        }
        return Unit.INSTANCE;
    }
}
