/*
 * Renders one page as a composable callback: invoke casts its first argument to the composer,
 * switches on the stored index and calls a single page function with the stored view model and
 * palette, the composer and the value u0.c_2.v(519), then returns Unit. The second argument is
 * only cast to Integer. Each call depends only on the values fixed at construction, and nothing is
 * written back to the view model or palette here.
 */
package app.dashboard;

import app.adapter.AdapterUtils;
import app.dialog.DialogContent;
import app.gauge.compose.ComposeHelpers;
import app.ui.CardComponentsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * index picks one page. This numbering differs from the Screen ordinals used in BadgeScreenContent
 * (AppearanceSection is 0 here but 17 there), so indices cannot be carried between the two.
 */
public final class BadgeContentLambda implements Function2 {
    public final int index;
    public final CarViewModel viewModel;
    public final Palette palette;

    public BadgeContentLambda(CarViewModel viewModel, Palette palette, int changed, int index) {
        this.index = index;
        this.viewModel = viewModel;
        this.palette = palette;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int tab = index;
        // A composer argument of any other type fails here with a ClassCastException before any
        // page is drawn.
        u0.Composer composer = (u0.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Indices 0 to 17 each name a page, and every other value, including negative ones, falls
        // to the default and draws LapScreen, so an index of 18 or 99 gives the same page.
        switch (tab) {
            case 0:
                // Every case passes the same fourth argument, u0.c_2.v(519), so the cases differ
                // only in which function is called.
                AdapterUtils.AppearanceSection(viewModel, palette, composer, u0.c_2.v(519));
                break;
            case 1:
                ComposeHelpers.drawGaugeBoard(viewModel, palette, composer, u0.c_2.v(519));
                break;
            case 2:
                ComposeHelpers.drawGaugeBoard(viewModel, palette, composer, u0.c_2.v(519));
                break;
            case 3:
                CardComponentsKt.FilteredList(viewModel, palette, composer, u0.c_2.v(519));
                break;
            case 4:
                CardComponentsKt.BaselineScreen(viewModel, palette, composer, u0.c_2.v(519));
                break;
            case 5:
                CardComponentsKt.EventsScreen(viewModel, palette, composer, u0.c_2.v(519));
                break;
            case 6:
                CardComponentsKt.DashboardScreen(viewModel, palette, composer, u0.c_2.v(519));
                break;
            case 7:
                DialogContent.dialogPanel(viewModel, palette, composer, u0.c_2.v(519));
                break;
            case 8:
                DialogContent.dialogSheet(viewModel, palette, composer, u0.c_2.v(519));
                break;
            case 9:
                androidx.glance.appwidget.protobuf.b1_2.f(viewModel, palette, composer, u0.c_2.v(519));
                break;
            case 10:
                DialogContent.dialogPage(viewModel, palette, composer, u0.c_2.v(519));
                break;
            case 11:
                AdapterUtils.ConnectionLogSection(viewModel, palette, composer, u0.c_2.v(519));
                break;
            case 12:
                CardComponentsKt.DiagnosticsContent(viewModel, palette, composer, u0.c_2.v(519));
                break;
            case 13:
                CardComponentsKt.DiagnosticsContent(viewModel, palette, composer, u0.c_2.v(519));
                break;
            case 14:
                CardComponentsKt.WeightedSection(viewModel, palette, composer, u0.c_2.v(519));
                break;
            case 15:
                CardComponentsKt.deviceList(viewModel, palette, composer, u0.c_2.v(519));
                break;
            case 16:
                RunUi.fuelScreen(viewModel, palette, composer, u0.c_2.v(519));
                break;
            case 17:
                RunUi.importRunCard(viewModel, palette, composer, u0.c_2.v(519));
                break;
            default:
                LapUtilsKt.LapScreen(viewModel, palette, composer, u0.c_2.v(519));
                break;
        }
        // Unit.INSTANCE is returned after whichever page ran, so callers get no signal of which
        // case was taken.
        return Unit.INSTANCE;
    }
}
