/*
 * Draws one of seven card bodies, chosen by kind when invoke is called with a scope, a composer
 * and an integer of changed flags. The constructors only fill the four fields. invoke casts state,
 * theme and arg to whatever the chosen branch expects, so a kind paired with the wrong objects
 * fails with ClassCastException on first draw. Branches read values from a CarViewModel, a list or
 * a board object and emit text through r0.r1_2.a. Any click callbacks are stored in the composer
 * and reused until an input changes, and every branch returns Unit.INSTANCE.
 */
package app.dashboard;

import android.content.Context;

import layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.glance.appwidget.protobuf.b1_2;

import com.fenmelix.rpmlive.Native;

import app.dialog.DialogContent;
import app.adapter.AdapterUtils;
import app.glance.appwidget.HashUtils;
import widgets.CardWidgets;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/* Composable card bodies; kind selects which card is drawn. */
public final class DynoCardContent implements Function3 {
    /**
     * Values 0 to 5 each pick a card in invoke; any other value, including a negative one, falls
     * through to the default branch, the dyno summary card.
     */
    public final int kind;

    /**
     * Holds a CarViewModel for kinds 0, 1, 3, 4 and the default, the ArrayList of missing items
     * for kind 2, and an r5.h_2 for kind 5; invoke casts it without checking it against kind.
     */
    public final Object state;

    /**
     * Supplies every colour read in invoke, either as a named field such as textTertiary or
     * divider, or through swatch with a name such as "crimson" or "mint".
     */
    public final Palette theme;

    /**
     * Its type depends on kind: a u0.v0_2 for 0, 2 and 5, a List of r5.m_2 for 1, a Context for 3,
     * a Function1 for 4 and a Function0 for the default.
     */
    public final Object arg;

    /**
     * Parameter order is not field order: state, theme, then arg, with kind passed last.
     */
    public DynoCardContent(Object state, Palette theme, Object arg, int kind) {
        this.kind = kind;
        this.state = state;
        this.theme = theme;
        this.arg = arg;
    }

    /**
     * Here the palette comes first, then arg, and the view model becomes state, so callers
     * must match this overload to the kind they pass.
     */
    public DynoCardContent(Palette theme, Object arg, CarViewModel viewModel, int kind) {
        this.kind = kind;
        this.theme = theme;
        this.arg = arg;
        this.state = viewModel;
    }

    /**
     * Fixes kind at 2, so objects made here always draw the header row; the ArrayList is only read
     * for its size and expanded only for its Boolean value and as the toggle target.
     */
    public DynoCardContent(u0.v0_2 expanded, ArrayList missing, Palette palette) {
        this.kind = 2;
        this.arg = expanded;
        this.state = missing;
        this.theme = palette;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Every branch starts the same way: it casts the three arguments, then calls composer.O()
        // and returns Unit.INSTANCE without drawing when changed has bit 4 set and bit 0 clear and
        // composer.y() is true. For example, a changed of 16 takes that path if y() agrees, while
        // 17 or 0 never does, because 17 & 17 is 17 and 0 & 17 is 0.
        switch (this.kind) {
            case 0: {
                e0.u_2 scope = (e0.u_2) scopeArg;
                u0.o_2 composer = (u0.o_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                CarViewModel viewModel = (CarViewModel) this.state;
                u0.v0_2 selected = (u0.v0_2) this.arg;
                Intrinsics.checkNotNullParameter(scope, "$this$Card");
                if ((changed & 17) == 16 && composer.y()) {
                    composer.O();
                    return Unit.INSTANCE;
                }
                r0.r1_2.a("Nine fixed choices rather than a picker. Every one is checked against every warning threshold, so a colour that is illegible — or that looks like an alarm when nothing is wrong — cannot be chosen, because a colour cannot be authored at all.", null, this.theme.textTertiary, b1_2.L(10.5d), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                String value = (String) selected.getValue();
                composer.T(-1633490746);
                // The | operator, not ||, makes both composer.h and composer.j run on every pass,
                // so the composer receives the same calls whatever the first one returns.
                boolean invalid = composer.h(selected) | composer.j(viewModel);
                Object onSelect = composer.I();
                // A new SettingsActionLambda is built only when an input changed or composer.I()
                // returns the sentinel u0.l_2.a; it is then handed to composer.e0, and otherwise
                // the object already read is reused.
                if (invalid || onSelect == u0.l_2.a) {
                    onSelect = new SettingsActionLambda(viewModel, (runtime.MutableState) selected, 0);
                    composer.e0(onSelect);
                }
                Function1 onSelectAction = (Function1) onSelect;
                // Matches the composer.T call made before the lookup; each T in invoke is closed
                // by exactly one q(false) in the same branch, inner ones first.
                composer.q(false);
                AdapterUtils.ColorPickerGrid(8, onSelectAction, value, this.theme, composer);
                return Unit.INSTANCE;
            }
            case 1: {
                e0.u_2 scope = (e0.u_2) scopeArg;
                u0.o_2 composer = (u0.o_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                CarViewModel viewModel = (CarViewModel) this.state;
                Intrinsics.checkNotNullParameter(scope, "$this$Card");
                if ((changed & 17) == 16 && composer.y()) {
                    composer.O();
                    return Unit.INSTANCE;
                }
                // arrangement and alignment are shared by the row built here and the second layout
                // built at columnPolicy, so changing them changes both.
                e0.i0_2 arrangement = e0.h_2.a;
                g1.g_2 alignment = g1.c_2.o;
                e0.y0_2 rowPolicy = e0.w0_2.a(arrangement, alignment, composer, 0);
                int rowKey = composer.P;
                u0.g1_2 rowLocals = composer.n();
                g1.p_2 rowModifier = g1.a_2.c(g1.m_2.a, composer);
                d2.f_2.a.getClass();
                d2.d_2 factory = d2.e_2.b;
                // From X() to its matching q(true) the composer receives one layout: a node comes
                // from factory when composer.O is true, otherwise h0() is called, and then the
                // measure policy, locals, key hash and modifier are set in that order.
                composer.X();
                if (composer.O) {
                    composer.m(factory);
                } else {
                    composer.h0();
                }
                d2.c_2 setMeasurePolicy = d2.e_2.f;
                u0.c_2.t(setMeasurePolicy, rowPolicy, composer);
                d2.c_2 setLocals = d2.e_2.e;
                u0.c_2.t(setLocals, rowLocals, composer);
                d2.c_2 setKeyHash = d2.e_2.g;
                // The key hash is written only when composer.O is true or the value from
                // composer.I() differs from rowKey, so an unchanged key is not written again.
                if (composer.O || !Intrinsics.areEqual(composer.I(), Integer.valueOf(rowKey))) {
                    z.g_2.c(rowKey, composer, rowKey, setKeyHash);
                }
                d2.c_2 setModifier = d2.e_2.d;
                u0.c_2.t(setModifier, rowModifier, composer);
                // readDyno slots used here: 2 and 3 give peak power and the rpm where it occurred,
                // 4 and 5 do the same for torque, 6 is the corrected power and 7 the sample count.
                double peakPower = viewModel.readDyno(2);
                double peakPowerAt = viewModel.readDyno(3);
                g1.p_2 statModifier = e0.j0_2.a();
                Palette palette = this.theme;
                DialogContent.PeakStat("PEAK POWER", peakPower, peakPowerAt, "whp", palette, statModifier, composer, 35846);
                DialogContent.PeakStat("PEAK TORQUE", viewModel.readDyno(4), viewModel.readDyno(5), "lb-ft", palette, e0.j0_2.a(), composer, 35846);
                // Closes the row, so only the two PeakStat calls fall inside it; the divider and
                // curve that follow are emitted outside it.
                composer.q(true);
                e0.a_2.d(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.b(androidx.compose.foundation.layout.d_2.a, 1), palette.divider, n1.m_2.a), composer);
                // The same list feeds the curve and, further down, the first and last rpm labels.
                DialogContent.DynoCurve((List) this.arg, palette, composer, 64);
                // Repeats the row's steps for a second layout with its own key, locals and
                // modifier, reusing factory and the same setter objects.
                e0.y0_2 columnPolicy = e0.w0_2.a(arrangement, alignment, composer, 0);
                int columnKey = composer.P;
                u0.g1_2 columnLocals = composer.n();
                g1.p_2 columnModifier = g1.a_2.c(g1.m_2.a, composer);
                composer.X();
                if (composer.O) {
                    composer.m(factory);
                } else {
                    composer.h0();
                }
                u0.c_2.t(setMeasurePolicy, columnPolicy, composer);
                u0.c_2.t(setLocals, columnLocals, composer);
                if (composer.O || !Intrinsics.areEqual(composer.I(), Integer.valueOf(columnKey))) {
                    z.g_2.c(columnKey, composer, columnKey, setKeyHash);
                }
                u0.c_2.t(setModifier, columnModifier, composer);
                // Every element in arg must be an r5.m_2 whose f is a Number, otherwise these
                // casts throw. The two labels differ only in reading the first versus the last element.
                r0.r1_2.a(b1_2.J(((Number) ((r5.m_2) CollectionsKt.first((List) this.arg)).f).doubleValue(), 0).concat(" rpm"), null, palette.textTertiary, b1_2.M(9), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                e0.a_2.d(e0.j0_2.a(), composer);
                // CollectionsKt.last, like first above, throws NoSuchElementException on an empty
                // list, so arg needs at least one element; with exactly one element both labels
                // show the same rpm.
                r0.r1_2.a(b1_2.J(((Number) ((r5.m_2) CollectionsKt.last((List) this.arg)).f).doubleValue(), 0).concat(" rpm"), null, palette.textTertiary, b1_2.M(9), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                // Closes the second layout, so the sentence after it sits below both rpm labels
                // rather than between them.
                composer.q(true);
                r0.r1_2.a("Corrected " + b1_2.J(viewModel.readDyno(6), 0) + " whp for the air it was run in, from " + b1_2.J(viewModel.readDyno(7), 0) + " samples.", null, palette.textSecondary, b1_2.M(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                return Unit.INSTANCE;
            }
            case 2: {
                g0.c_2 itemScope = (g0.c_2) scopeArg;
                u0.o_2 composer = (u0.o_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                u0.v0_2 expanded = (u0.v0_2) this.arg;
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((changed & 17) == 16 && composer.y()) {
                    composer.O();
                    return Unit.INSTANCE;
                }
                FillElement fillWidth = androidx.compose.foundation.layout.d_2.a;
                composer.T(5004770);
                // expanded is the only input checked, so the StateSetter with tag 28 is rebuilt
                // when expanded changes or the slot holds the sentinel.
                boolean invalid = composer.h(expanded);
                Object onToggle = composer.I();
                if (invalid || onToggle == u0.l_2.a) {
                    onToggle = new StateSetter(28, expanded);
                    composer.e0(onToggle);
                }
                Function0 onToggleAction = (Function0) onToggle;
                composer.q(false);
                g1.p_2 headerModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.c(fillWidth, false, null, onToggleAction, 7), 0.0f, 18, 0.0f, 10, 5);
                g1.g_2 centerAlignment = g1.c_2.p;
                ArrayList missing = (ArrayList) this.state;
                e0.y0_2 rowPolicy = e0.w0_2.a(e0.h_2.a, centerAlignment, composer, 48);
                int rowKey = composer.P;
                u0.g1_2 rowLocals = composer.n();
                g1.p_2 rowModifier = g1.a_2.c(headerModifier, composer);
                d2.f_2.a.getClass();
                d2.d_2 factory = d2.e_2.b;
                composer.X();
                if (composer.O) {
                    composer.m(factory);
                } else {
                    composer.h0();
                }
                u0.c_2.t(d2.e_2.f, rowPolicy, composer);
                u0.c_2.t(d2.e_2.e, rowLocals, composer);
                d2.c_2 setKeyHash = d2.e_2.g;
                if (composer.O || !Intrinsics.areEqual(composer.I(), Integer.valueOf(rowKey))) {
                    z.g_2.c(rowKey, composer, rowKey, setKeyHash);
                }
                u0.c_2.t(d2.e_2.d, rowModifier, composer);
                // Only the size of missing is used, passed with the prefix and suffix strings; an
                // empty list still draws the heading, with a count of 0.
                String heading = HashUtils.surround(missing.size(), "NOT REPORTED BY THIS CAR (", ")");
                long headingColor = this.theme.textSecondary;
                if (!(1.0f > 0.0d)) {
                    f0.a_2.a("invalid weight; must be greater than zero");
                }
                // A weight of 1 with fill set lets the heading take whatever width the SHOW or
                // HIDE text leaves, which pushes that text to the row's end.
                LayoutWeightElement weightElement = new LayoutWeightElement(1.0f, true);
                long headingSize = b1_2.M(10);
                s2.l_2 fontWeight = s2.l_2.l;
                r0.r1_2.a(heading, weightElement, headingColor, headingSize, fontWeight, null, b1_2.L(1.6d), null, 0L, 0, false, 0, 0, null, composer, 12782592, 0, 130896);
                // expanded must hold a Boolean or this cast throws; true shows HIDE and false
                // shows SHOW.
                r0.r1_2.a(((Boolean) expanded.getValue()).booleanValue() ? "HIDE" : "SHOW", null, this.theme.accent, b1_2.M(10), fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
                composer.q(true);
                return Unit.INSTANCE;
            }
            case 3: {
                e0.u_2 scope = (e0.u_2) scopeArg;
                u0.o_2 composer = (u0.o_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                CarViewModel viewModel = (CarViewModel) this.state;
                Intrinsics.checkNotNullParameter(scope, "$this$Card");
                if ((changed & 17) == 16 && composer.y()) {
                    composer.O();
                    return Unit.INSTANCE;
                }
                RadarGattManager radarGattManager = viewModel.radar;
                // Connection is checked before searching, so a manager reporting both shows
                // CONNECTED; reporting neither gives NOT CONNECTED.
                String connectionState = radarGattManager.isConnected() ? "CONNECTED" : radarGattManager.isSearching() ? "SEARCHING" : "NOT CONNECTED";
                boolean connected = radarGattManager.isConnected();
                int handle = radarGattManager.handle;
                Palette palette = this.theme;
                // The colour follows connected: the mint swatch when true, textSecondary
                // otherwise.
                r0.r1_2.a(connectionState, null, connected ? palette.swatch("mint").color : palette.textSecondary, b1_2.M(10), s2.l_2.l, null, b1_2.L(1.6d), null, 0L, 0, false, 0, 0, null, composer, 12782592, 0, 130898);
                String status = (String) radarGattManager.statusText.getValue();
                // A non-null statusText wins even when it is empty or blank; the native status is
                // asked for only when statusText holds null.
                if (status == null) {
                    status = Native.INSTANCE.radarStatus(handle);
                    // A null from native is turned into the empty string first, so the isBlank check
                    // never receives null.
                    if (status == null) {
                        status = "";
                    }
                    // For example, a native result of null or "   " ends as "No detector", while
                    // any non-blank native string is shown as returned.
                    if (StringsKt.isBlank(status)) {
                        status = "No detector";
                    }
                }
                r0.r1_2.a(status, null, palette.textPrimary, b1_2.M(15), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                e0.e_2 spacing = new e0.e_2(8);
                // arg must be a Context here; it is captured together with viewModel into the FIND
                // callback.
                Context context = (Context) this.arg;
                e0.y0_2 rowPolicy = e0.w0_2.a(spacing, g1.c_2.o, composer, 6);
                int rowKey = composer.P;
                u0.g1_2 rowLocals = composer.n();
                g1.p_2 rowModifier = g1.a_2.c(g1.m_2.a, composer);
                d2.f_2.a.getClass();
                d2.d_2 factory = d2.e_2.b;
                composer.X();
                if (composer.O) {
                    composer.m(factory);
                } else {
                    composer.h0();
                }
                u0.c_2.t(d2.e_2.f, rowPolicy, composer);
                u0.c_2.t(d2.e_2.e, rowLocals, composer);
                d2.c_2 setKeyHash = d2.e_2.g;
                if (composer.O || !Intrinsics.areEqual(composer.I(), Integer.valueOf(rowKey))) {
                    z.g_2.c(rowKey, composer, rowKey, setKeyHash);
                }
                u0.c_2.t(d2.e_2.d, rowModifier, composer);
                // Only a radarFlag result of exactly 1 shows PUT DOWN; 0, -1 or any other value
                // shows FIND.
                if (Native.INSTANCE.radarFlag(handle, 3) == 1) {
                    composer.T(-1093148059);
                    long putDownColor = palette.swatch("crimson").color;
                    composer.T(5004770);
                    boolean changedViewModel = composer.j(viewModel);
                    Object onPutDown = composer.I();
                    // The DashboardActions with tag 12 is rebuilt only when viewModel changed or
                    // the slot holds the sentinel.
                    if (changedViewModel || onPutDown == u0.l_2.a) {
                        onPutDown = new DashboardActions(viewModel, 12);
                        composer.e0(onPutDown);
                    }
                    Function0 onPutDownAction = (Function0) onPutDown;
                    composer.q(false);
                    CardWidgets.ActionButton("PUT DOWN", putDownColor, palette, onPutDownAction, composer, 518);
                    composer.q(false);
                } else {
                    composer.T(-1092969902);
                    long findColor = palette.accent;
                    composer.T(-1633490746);
                    // Both checks run because of |; the MeterAction captures viewModel and
                    // context, so a change in either rebuilds it.
                    boolean changedInputs = composer.j(viewModel) | composer.j(context);
                    Object onFind = composer.I();
                    if (changedInputs || onFind == u0.l_2.a) {
                        onFind = new MeterAction(viewModel, context, 1);
                        composer.e0(onFind);
                    }
                    Function0 onFindAction = (Function0) onFind;
                    composer.q(false);
                    CardWidgets.ActionButton("FIND", findColor, palette, onFindAction, composer, 518);
                    composer.q(false);
                }
                // Closes the button row opened at the X() call above, after whichever button was
                // drawn.
                composer.q(true);
                return Unit.INSTANCE;
            }
            case 4: {
                e0.u_2 scope = (e0.u_2) scopeArg;
                u0.o_2 composer = (u0.o_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                // arg is the callback that the Adapter link wraps, while state supplies the two
                // info rows.
                Function1 onOpenAdapter = (Function1) this.arg;
                CarViewModel viewModel = (CarViewModel) this.state;
                Intrinsics.checkNotNullParameter(scope, "$this$Card");
                if ((changed & 17) == 16 && composer.y()) {
                    composer.O();
                    return Unit.INSTANCE;
                }
                String subtitle = (String) viewModel.subtitle.getValue();
                // A null subtitle shows a dash instead, so the row's value text is never null.
                CardWidgets.InfoRow("Adapter", subtitle == null ? "—" : subtitle, this.theme, composer, 518);
                CardWidgets.InfoRow("Supported PIDs", String.valueOf(viewModel.getSupportedPids().size()), this.theme, composer, 518);
                FillElement fillWidth = androidx.compose.foundation.layout.d_2.a;
                e0.a_2.d(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.b(fillWidth, 1), this.theme.divider, n1.m_2.a), composer);
                long linkColor = this.theme.swatch("crimson").color;
                long linkSize = b1_2.M(14);
                composer.T(5004770);
                // composer.h is given the callback itself, so passing a different Function1
                // rebuilds the ClickCallback with tag 12.
                boolean changedCallback = composer.h(onOpenAdapter);
                Object onClick = composer.I();
                if (changedCallback || onClick == u0.l_2.a) {
                    onClick = new ClickCallback(onOpenAdapter, 12);
                    composer.e0(onClick);
                }
                Function0 onClickAction = (Function0) onClick;
                composer.q(false);
                r0.r1_2.a("Adapter & self-tests", androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.c(fillWidth, false, null, onClickAction, 7), 0.0f, 10, 1), linkColor, linkSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131056);
                r0.r1_2.a("Bluetooth Classic and BLE are both supported and the app picks the right one per adapter, and WiFi adapters work too.", null, this.theme.textTertiary, b1_2.L(10.5d), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                return Unit.INSTANCE;
            }
            case 5: {
                e0.u_2 scope = (e0.u_2) scopeArg;
                u0.o_2 composer = (u0.o_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                // board.f is cast to String and board.g to Number below, so any other types there
                // throw.
                r5.h_2 board = (r5.h_2) this.state;
                Intrinsics.checkNotNullParameter(scope, "$this$Card");
                if ((changed & 17) == 16 && composer.y()) {
                    composer.O();
                    return Unit.INSTANCE;
                }
                CardWidgets.InfoRow("Board", (String) board.f, this.theme, composer, 518);
                CardWidgets.InfoRow("Gauges", String.valueOf(((Number) board.g).intValue()), this.theme, composer, 518);
                r0.r1_2.a("Drag gauges where you want them, resize them, and set your own warning and alarm thresholds per gauge.", null, this.theme.textTertiary, b1_2.L(10.5d), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                long resetColor = this.theme.swatch("crimson").color;
                long linkSize = b1_2.M(14);
                composer.T(5004770);
                u0.v0_2 resetRequested = (u0.v0_2) this.arg;
                Object onReset = composer.I();
                // Only the sentinel is checked, with no inputs compared, so the StateSetter made
                // on the first pass is the one reused after that.
                if (onReset == u0.l_2.a) {
                    onReset = new StateSetter(29, resetRequested);
                    composer.e0(onReset);
                }
                Function0 onResetAction = (Function0) onReset;
                composer.q(false);
                r0.r1_2.a("Reset board to stock", androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.c(g1.m_2.a, false, null, onResetAction, 7), 0.0f, 8, 1), resetColor, linkSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131056);
                return Unit.INSTANCE;
            }
            default: {
                e0.u_2 scope = (e0.u_2) scopeArg;
                u0.o_2 composer = (u0.o_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                // arg is the callback behind the link at the bottom, while state supplies the dyno
                // readings.
                Function0 onOpenDyno = (Function0) this.arg;
                CarViewModel viewModel = (CarViewModel) this.state;
                Intrinsics.checkNotNullParameter(scope, "$this$Card");
                if ((changed & 17) == 16 && composer.y()) {
                    composer.O();
                    return Unit.INSTANCE;
                }
                // readDyno(0) must be above zero for a figure to show; 0 or any negative value
                // gives "No pulls yet", and a positive one shows readDyno(2) through b1_2.J
                // followed by " whp".
                String summary = viewModel.readDyno(0) > 0.0d ? b1_2.J(viewModel.readDyno(2), 0).concat(" whp") : "No pulls yet";
                long summaryColor = this.theme.textPrimary;
                long summarySize = b1_2.M(20);
                s2.l_2 fontWeight = s2.l_2.k;
                // fontWeight also styles the "Open the dyno" link below, so changing it restyles
                // both.
                r0.r1_2.a(summary, null, summaryColor, summarySize, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
                r0.r1_2.a("Take one gear to the top at wide-open throttle. A curve appears on its own — nothing to arm.", null, this.theme.textSecondary, b1_2.L(11.5d), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                long linkColor = this.theme.swatch("crimson").color;
                long linkSize = b1_2.M(14);
                composer.T(5004770);
                boolean changedCallback = composer.h(onOpenDyno);
                Object onClick = composer.I();
                // The l6.i_2 callback is rebuilt only when onOpenDyno changed or the slot holds
                // the sentinel.
                if (changedCallback || onClick == u0.l_2.a) {
                    onClick = new l6.i_2(3, onOpenDyno);
                    composer.e0(onClick);
                }
                Function0 onClickAction = (Function0) onClick;
                composer.q(false);
                r0.r1_2.a("Open the dyno  ↗", androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.c(g1.m_2.a, false, null, onClickAction, 7), 0.0f, 4, 0.0f, 0.0f, 13), linkColor, linkSize, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131024);
                return Unit.INSTANCE;
            }
        }
    }
}
