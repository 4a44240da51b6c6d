package app.dashboard;

import app.adapter.AdapterUtils;
import app.dialog.DialogContent;
import app.gauge.compose.ComposeHelpers;
import app.ui.CardComponentsKt;
import kotlin.Unit;

/**
 * index picks one page. This numbering differs from the Screen ordinals used in BadgeScreenContent
 * (AppearanceSection is 0 here but 17 there), so indices cannot be carried between the two.
 */
public final class BadgeContentLambda implements d6.Function2 {
    public final int index;
    public final CarViewModel viewModel;
    public final Palette config;

    public BadgeContentLambda(CarViewModel vm, Palette cfg, int changed, int which) {
        this.index = which;
        this.viewModel = vm;
        this.config = cfg;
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
                AdapterUtils.AppearanceSection(viewModel, config, composer, changed0);
                break;
            case 1:
                // Indices 1 and 2 both draw the gauge board, and 12 and 13 both show
                // DiagnosticsContent.
                int changed1 = u0.c_2.v(519);
                ComposeHelpers.drawGaugeBoard(viewModel, config, composer, changed1);
                break;
            case 2:
                int changed2 = u0.c_2.v(519);
                ComposeHelpers.drawGaugeBoard(viewModel, config, composer, changed2);
                break;
            case 3:
                int changed3 = u0.c_2.v(519);
                CardComponentsKt.FilteredList(viewModel, config, composer, changed3);
                break;
            case 4:
                int changed4 = u0.c_2.v(519);
                CardComponentsKt.BaselineScreen(viewModel, config, composer, changed4);
                break;
            case 5:
                int changed5 = u0.c_2.v(519);
                CardComponentsKt.EventsScreen(viewModel, config, composer, changed5);
                break;
            case 6:
                int changed6 = u0.c_2.v(519);
                CardComponentsKt.DashboardScreen(viewModel, config, composer, changed6);
                break;
            case 7:
                int changed7 = u0.c_2.v(519);
                DialogContent.dialogPanel(viewModel, config, composer, changed7);
                break;
            case 8:
                int changed8 = u0.c_2.v(519);
                DialogContent.dialogSheet(viewModel, config, composer, changed8);
                break;
            case 9:
                int changed9 = u0.c_2.v(519);
                androidx.glance.appwidget.protobuf.b1_2.f(viewModel, config, composer, changed9);
                break;
            case 10:
                int changed10 = u0.c_2.v(519);
                DialogContent.dialogPage(viewModel, config, composer, changed10);
                break;
            case 11:
                int changed11 = u0.c_2.v(519);
                AdapterUtils.ConnectionLogSection(viewModel, config, composer, changed11);
                break;
            case 12:
                int changed12 = u0.c_2.v(519);
                CardComponentsKt.DiagnosticsContent(viewModel, config, composer, changed12);
                break;
            case 13:
                int changed13 = u0.c_2.v(519);
                CardComponentsKt.DiagnosticsContent(viewModel, config, composer, changed13);
                break;
            case 14:
                int changed14 = u0.c_2.v(519);
                CardComponentsKt.WeightedSection(viewModel, config, composer, changed14);
                break;
            case 15:
                int changed15 = u0.c_2.v(519);
                CardComponentsKt.deviceList(viewModel, config, composer, changed15);
                break;
            case 16:
                int changed16 = u0.c_2.v(519);
                RunUi.fuelScreen(viewModel, config, composer, changed16);
                break;
            case 17:
                int changed17 = u0.c_2.v(519);
                // BadgeScreenContent's tab switch has no case for importRunCard; here it is
                // reached through index 17.
                RunUi.importRunCard(viewModel, config, composer, changed17);
                break;
            // Covers 18 and every index outside 0–17, including negatives, and all of them show
            // LapScreen.
            default:
                int changed18 = u0.c_2.v(519);
                LapUtilsKt.LapScreen(viewModel, config, composer, changed18);
                break;
        }
        return Unit.INSTANCE;
    }
}
