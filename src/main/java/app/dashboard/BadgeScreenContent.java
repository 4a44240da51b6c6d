/*
 * Draws the main dashboard screen as a composable callback. It emits a full-size box in the
 * palette background colour, optionally covered by the appearance manager's background bitmap and
 * a scrim, then a padded column that always starts with ScreenHeader. Below the header exactly one
 * body is drawn: a warning card when the view model reports a self-test error, otherwise the
 * adapter screen when the sheet state is true, otherwise the page picked by the ordinal of the
 * Screen held in the tab state. The five MutableState fields are shared with the caller; this code
 * reads them and passes them into the actions it builds for the header and pages.
 */
package app.dashboard;

import android.graphics.Bitmap;

import layout.FillElement;

import app.adapter.AdapterUtils;
import app.dialog.DialogContent;
import app.gauge.compose.ComposeHelpers;
import app.ui.CardComponentsKt;
import app.glance.appwidget.HashUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BadgeScreenContent implements Function2 {
    public final Palette palette;
    public final CarViewModel viewModel;
    public final u0.MutableState label;
    public final u0.MutableState tab;
    public final u0.MutableState sheetOpen;
    public final u0.MutableState bluetoothAllowed;
    public final u0.MutableState keepAwake;

    /**
     * Case 18 casts the label state's value to String, so the state passed here must hold a String
     * or null.
     */
    public BadgeScreenContent(Palette palette, CarViewModel viewModel, u0.MutableState label,
                            u0.MutableState tab, u0.MutableState sheetOpen, u0.MutableState bluetoothAllowed,
                            u0.MutableState keepAwake) {
        this.palette = palette;
        this.viewModel = viewModel;
        this.label = label;
        this.tab = tab;
        this.sheetOpen = sheetOpen;
        this.bluetoothAllowed = bluetoothAllowed;
        this.keepAwake = keepAwake;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        u0.Composer composer = (u0.Composer) composerArg;
        // The body is skipped, and composer.O() called instead, only when the low two bits of the
        // changed value equal 2 and composer.y() returns true. For example, changed 6 gives 6 & 3
        // = 2, while changed 5 gives 1 and always draws.
        if ((((Number) changedArg).intValue() & 3) != 2 || !composer.y()) {
            // Full-size box painted with the palette background
            FillElement fill = androidx.compose.foundation.layout.d_2.c;
            // fill is reused as the base modifier for the box, the bitmap, the scrim and the
            // padded column, so all four are laid out from the same base.
            g1.p_2 backgroundModifier = androidx.compose.foundation.a_2.b(fill, this.palette.background, n1.m_2.a);
            b2.g0_2 measurePolicy = e0.m_2.d(g1.c_2.f, false);
            int groupHash = composer.P;
            u0.g1_2 compositionLocalMap = composer.n();
            g1.p_2 materialized = g1.a_2.c(backgroundModifier, composer);
            d2.f_2.a.getClass();
            d2.d_2 applier = d2.e_2.b;
            composer.X();
            // This emission sequence is repeated below for the inner column, and both copies share
            // applier, setter and setter2. It chooses composer.m(applier) or composer.h0() on
            // composer.O, then sets the measure policy, the composition locals, the group hash and
            // the modifier.
            if (composer.O) {
                composer.m(applier);
            } else {
                composer.h0();
            }
            u0.c_2.t(d2.e_2.f, measurePolicy, composer);
            u0.c_2.t(d2.e_2.e, compositionLocalMap, composer);
            d2.c_2 setter = d2.e_2.g;
            // setter runs with the group hash only when composer.O is true or the value from
            // composer.I() differs from groupHash, so an unchanged hash skips it.
            if (composer.O || !Intrinsics.areEqual(composer.I(), Integer.valueOf(groupHash))) {
                z.g_2.c(groupHash, composer, groupHash, setter);
            }
            d2.c_2 setter2 = d2.e_2.d;
            u0.c_2.t(setter2, materialized, composer);

            // Optional background image with a scrim on top
            CarViewModel vm = this.viewModel;
            appearance.AppearanceManager appearanceManager = vm.notifier;
            // A null bitmap skips both the image and the scrim, leaving only the palette
            // background under the content.
            Bitmap bgBitmap = (Bitmap) ((u0.d1_2) appearanceManager.background$delegate).getValue();
            composer.T(-1757761251);
            if (bgBitmap != null) {
                LapUtilsKt.DrawBitmapContent(new n1.e_2(bgBitmap), fill,
                        appearanceManager.getSettings().fills ? b2.h_2.a : b2.h_2.b, composer, 432);
                long scrim = n1.q.b;
                // The scrim setting is a double narrowed to float before n1.q.b combines it with
                // the base colour, so a scrim of 0.3 becomes 0.3f.
                float scrimAlpha = (float) appearanceManager.getSettings().scrim;
                long scrimColor = n1.q.b(scrimAlpha, scrim);
                // The scrim is a separate box built on the same fill modifier, emitted after the
                // bitmap and before the content column.
                e0.m_2.a(androidx.compose.foundation.a_2.b(fill, scrimColor, n1.m_2.a), composer, 0);
            }
            composer.q(false);

            // Padded column holding the page content
            g1.p_2 padding = androidx.compose.foundation.layout.a_2.i(fill, 16, 0.0f, 2);
            float vSpacing = 12;
            int topPadding = 44;
            // The 12 in vSpacing is passed here as well as to the column's spacedBy arrangement
            // below, so changing it moves both.
            g1.p_2 contentPadding = androidx.compose.foundation.layout.a_2.k(padding, 0.0f, topPadding, 0.0f, vSpacing, 5);
            e0.i0_2 arrangement = e0.h_2.a;
            float spacing = vSpacing;
            e0.e_2 spacedBy = new e0.e_2(spacing);
            e0.t_2 columnPolicy = e0.r_2.a(spacedBy, g1.c_2.r, composer, 6);
            int innerHash = composer.P;
            u0.g1_2 innerCompositionLocals = composer.n();
            g1.p_2 innerModifier = g1.a_2.c(contentPadding, composer);
            composer.X();
            if (composer.O) {
                composer.m(applier);
            } else {
                composer.h0();
            }
            u0.c_2.t(d2.e_2.f, columnPolicy, composer);
            u0.c_2.t(d2.e_2.e, innerCompositionLocals, composer);
            if (composer.O || !Intrinsics.areEqual(composer.I(), Integer.valueOf(innerHash))) {
                z.g_2.c(innerHash, composer, innerHash, setter);
            }
            u0.c_2.t(setter2, innerModifier, composer);

            // Every non-throwing path out of this block (the error card, the adapter screen and
            // each page case) makes as many composer.q(false) calls as there are composer.T calls
            // from this one onward, before the two composer.q(true) calls at the end. A new branch
            // must keep that count.
            composer.T(-1678097726);
            u0.MutableState activeTab = this.tab;
            // The tab and sheet values are read once here for the header, and the body below reads
            // both states again instead of reusing these locals.
            Screen tabScreen = (Screen) activeTab.getValue();
            u0.MutableState sheetState = this.sheetOpen;
            boolean sheetVisible = ((Boolean) sheetState.getValue()).booleanValue();
            composer.T(-1633490746);
            Object cachedDismiss = composer.I();
            u0.r0_2 marker = u0.l_2.a;
            // Each cached action is built and handed to composer.e0 only when composer.I() returns
            // the marker u0.l_2.a. Otherwise the earlier object is reused, so no new object is
            // created on later passes.
            if (cachedDismiss == marker) {
                // The header's two actions differ only in mode, 4 for dismiss and 5 for close, and
                // both capture the sheet and tab states.
                ResetStateAction2 dismissAction = new ResetStateAction2(sheetState, activeTab, 4);
                composer.e0(dismissAction);
                cachedDismiss = dismissAction;
            }
            Function0 dismiss = (Function0) cachedDismiss;
            // The close action is fetched through HashUtils.nextGroupValue rather than
            // composer.I(), and it is tested against the same marker.
            Object cachedClose = HashUtils.nextGroupValue(composer, false, -1633490746);
            if (cachedClose == marker) {
                ResetStateAction2 closeAction = new ResetStateAction2(sheetState, activeTab, 5);
                composer.e0(closeAction);
                cachedClose = closeAction;
            }
            Function0 close = (Function0) cachedClose;
            composer.q(false);
            // ScreenHeader is emitted on every pass, before the error card, the adapter
            // screen or the tab page.
            AdapterUtils.ScreenHeader(vm, this.palette, tabScreen, sheetVisible, dismiss, close, composer, 221248);

            String selfTestError = vm.selfTestError;
            composer.T(1885557503);
            // A non-null self-test error takes priority: neither the adapter screen nor any tab
            // page is drawn while it is set.
            if (selfTestError != null) {
                long warningColor = this.palette.warning;
                // The card gets the palette warning colour and a body built from GaugeCardLambda
                // with mode 0, the error text and the palette.
                CardComponentsKt.ColoredCard(this.palette, new n1.q(warningColor),
                        c1.e_2.e(466174748, new GaugeCardLambda(0, selfTestError, this.palette), composer),
                        composer, 392, 0);
                composer.q(false);
                composer.q(false);
            } else {
                composer.q(false);
                composer.T(1885581677);
                // With no error, a true sheet state shows the adapter screen in place of the tab
                // page.
                if (((Boolean) sheetState.getValue()).booleanValue()) {
                    boolean bluetoothAllowed = ((Boolean) this.bluetoothAllowed.getValue()).booleanValue();
                    composer.T(5004770);
                    Object cachedAppDismiss = composer.I();
                    if (cachedAppDismiss == marker) {
                        // This action captures only the sheet state, unlike the header's dismiss
                        // and close actions, which also capture the tab state.
                        StateSetter notifyAction = new StateSetter(23, sheetState);
                        composer.e0(notifyAction);
                        cachedAppDismiss = notifyAction;
                    }
                    Function0 notifyDismiss = (Function0) cachedAppDismiss;
                    composer.q(false);
                    AdapterUtils.AdapterScreen(vm, this.palette, bluetoothAllowed, notifyDismiss, composer, 25094);
                    composer.q(false);
                    composer.q(false);
                } else {
                    composer.q(false);
                    // Pick the page for the selected screen
                    int ordinal = ((Screen) activeTab.getValue()).ordinal();
                    u0.MutableState labelState = this.label;
                    switch (ordinal) {
                        case 0:
                            composer.T(1885587937);
                            composer.T(-1633490746);
                            Object cachedDriveDismiss = composer.I();
                            if (cachedDriveDismiss == marker) {
                                // onFactoryReset is a StateUpdater over the sheet and tab states
                                // in mode 4, cached without a key.
                                StateUpdater updateMenu = new StateUpdater(sheetState, activeTab, 4);
                                composer.e0(updateMenu);
                                cachedDriveDismiss = updateMenu;
                            }
                            Function1 onFactoryReset = (Function1) cachedDriveDismiss;
                            composer.q(false);
                            CardComponentsKt.renderDriveTools(vm, this.palette, onFactoryReset, composer, 3590);
                            composer.q(false);
                            break;
                        case 1:
                            composer.T(1885592866);
                            ComposeHelpers.drawGaugeBoard(vm, this.palette, composer, 518);
                            composer.q(false);
                            break;
                        case 2:
                            composer.T(1885595027);
                            composer.T(-1633490746);
                            // Unlike most cached actions here, this one is also rebuilt whenever
                            // composer.h(labelState) returns true, not only on first use.
                            boolean menuChanged = composer.h(labelState);
                            Object cachedMenuDismiss = composer.I();
                            if (menuChanged || cachedMenuDismiss == marker) {
                                // This is the only action that captures labelState, the state that
                                // case 18 later reads as the label text for LabelScreen.
                                StateUpdater updateMenuState = new StateUpdater(labelState, activeTab, 5);
                                composer.e0(updateMenuState);
                                cachedMenuDismiss = updateMenuState;
                            }
                            Function1 onMenuSelect = (Function1) cachedMenuDismiss;
                            composer.q(false);
                            CardComponentsKt.renderDeviceList(vm, this.palette, onMenuSelect, composer, 518);
                            composer.q(false);
                            break;
                        case 3:
                            composer.T(1885602018);
                            composer.T(5004770);
                            Object cachedRunDismiss = composer.I();
                            if (cachedRunDismiss == marker) {
                                // The run page's action captures only the tab state.
                                StateSetter runAction = new StateSetter(24, activeTab);
                                composer.e0(runAction);
                                cachedRunDismiss = runAction;
                            }
                            Function0 runDismiss = (Function0) cachedRunDismiss;
                            composer.q(false);
                            RunUi.runScreen(vm, this.palette, runDismiss, composer, 3590);
                            composer.q(false);
                            break;
                        case 4:
                            composer.T(1885605029);
                            RunUi.fuelScreen(vm, this.palette, composer, 518);
                            composer.q(false);
                            break;
                        case 5:
                            composer.T(1885618307);
                            LapUtilsKt.LapScreen(vm, this.palette, composer, 518);
                            composer.q(false);
                            break;
                        case 6:
                            composer.T(1885607108);
                            androidx.glance.appwidget.protobuf.b1_2.f(vm, this.palette, composer, 518);
                            composer.q(false);
                            break;
                        case 7:
                            composer.T(1885609337);
                            composer.T(5004770);
                            Object cachedMenuDismiss2 = composer.I();
                            if (cachedMenuDismiss2 == marker) {
                                // Cases 7 and 20 both build a TextValidator over the tab state,
                                // with modes 15 and 16.
                                TextValidator pageRequest = new TextValidator(15, activeTab);
                                composer.e0(pageRequest);
                                cachedMenuDismiss2 = pageRequest;
                            }
                            Function1 onDiagnosticsPage = (Function1) cachedMenuDismiss2;
                            composer.q(false);
                            CardComponentsKt.DiagnosticsMenu(vm, this.palette, onDiagnosticsPage, composer, 3590);
                            composer.q(false);
                            break;
                        case 8:
                            composer.T(1885612003);
                            CardComponentsKt.DiagnosticsContent(vm, this.palette, composer, 518);
                            composer.q(false);
                            break;
                        case 9:
                            composer.T(1885614118);
                            DialogContent.dialogPage(vm, this.palette, composer, 518);
                            composer.q(false);
                            break;
                        case 10:
                            composer.T(1885616261);
                            CardComponentsKt.WeightedSection(vm, this.palette, composer, 518);
                            composer.q(false);
                            break;
                        case 11:
                            composer.T(1885620258);
                            DialogContent.dialogPanel(vm, this.palette, composer, 518);
                            composer.q(false);
                            break;
                        case 12:
                            composer.T(1885622178);
                            DialogContent.dialogSheet(vm, this.palette, composer, 518);
                            composer.q(false);
                            break;
                        case 13:
                            composer.T(1885626179);
                            CardComponentsKt.deviceList(vm, this.palette, composer, 518);
                            composer.q(false);
                            break;
                        case 14:
                            composer.T(1885628232);
                            CardComponentsKt.DashboardScreen(vm, this.palette, composer, 518);
                            composer.q(false);
                            break;
                        case 15:
                            composer.T(1885630371);
                            CardComponentsKt.BaselineScreen(vm, this.palette, composer, 518);
                            composer.q(false);
                            break;
                        case 16:
                            composer.T(1885632585);
                            CardComponentsKt.FilteredList(vm, this.palette, composer, 518);
                            composer.q(false);
                            break;
                        case 17:
                            composer.T(1885634920);
                            AdapterUtils.AppearanceSection(vm, this.palette, composer, 518);
                            composer.q(false);
                            break;
                        case 18:
                            composer.T(1885599501);
                            LabelScreen.render(vm, this.palette, (String) labelState.getValue(), composer, 518);
                            composer.q(false);
                            break;
                        case 19:
                            composer.T(1885624164);
                            CardComponentsKt.EventsScreen(vm, this.palette, composer, 518);
                            composer.q(false);
                            break;
                        case 20:
                            composer.T(1885637250);
                            u0.MutableState keepAwakeState = this.keepAwake;
                            // SettingsContent gets the current boolean for display, while the
                            // action below gets the state object itself.
                            boolean keepAwake = ((Boolean) keepAwakeState.getValue()).booleanValue();
                            composer.T(-1633490746);
                            // Rebuilt whenever composer.j(vm) returns true, because the action
                            // captures vm together with the keep-awake state.
                            boolean vmChanged = composer.j(vm);
                            Object cachedKeepAwake = composer.I();
                            if (vmChanged || cachedKeepAwake == marker) {
                                SettingsActionLambda keepAwakeAction = new SettingsActionLambda(vm, keepAwakeState, 2);
                                composer.e0(keepAwakeAction);
                                cachedKeepAwake = keepAwakeAction;
                            }
                            Function1 onKeepAwake = (Function1) cachedKeepAwake;
                            // The open action is cached with no key because it captures only
                            // activeTab.
                            Object cachedOpen = HashUtils.nextGroupValue(composer, false, 5004770);
                            if (cachedOpen == marker) {
                                TextValidator openRequest = new TextValidator(16, activeTab);
                                composer.e0(openRequest);
                                cachedOpen = openRequest;
                            }
                            Function1 onOpen = (Function1) cachedOpen;
                            composer.q(false);
                            CardComponentsKt.SettingsContent(vm, this.palette, keepAwake, onKeepAwake, onOpen, composer, 197126);
                            composer.q(false);
                            break;
                        case 21:
                            composer.T(1885642113);
                            AdapterUtils.ConnectionLogSection(vm, this.palette, composer, 518);
                            composer.q(false);
                            break;
                        default:
                            composer.T(1885588094);
                            composer.q(false);
                            // Any ordinal above 21 calls composer.q(false) and then throws, so a
                            // new Screen constant needs its own case here.
                            throw new androidx.car.app.v_2(0);
                    }
                    composer.q(false);
                }
            }
            composer.q(true);
            composer.q(true);
        } else {
            composer.O();
        }
        return Unit.INSTANCE;
    }
}
