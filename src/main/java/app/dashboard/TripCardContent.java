/*
 * Supplies a card's body as a function of the card scope, a composer and an integer change value.
 * Each branch first checks that value and composer.y(); when both agree it only calls
 * composer.O(). Otherwise it passes strings, palette colors and sizes to r0.r1_2.a, reading
 * CarViewModel state right then, so texts and enabled arguments follow whatever the view model
 * reports at that call. Callbacks are fetched with composer.I() and built anew, then handed to
 * composer.e0, only when a key check or u0.l_2.a calls for it.
 */
package app.dashboard;

import layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * One card body whose content is chosen by kind. Kind 0 is the clear button with its note. Kind 1
 * is the explanation followed by the clear button. Any other kind is the run summary. The payload
 * must match the kind: a Function0 click action for 0, a u0.v0_2 holding a Boolean for 1, and a
 * String title otherwise. A mismatch fails with ClassCastException when invoke runs.
 */
public final class TripCardContent implements Function3 {
    public final int kind;
    public final Palette palette;
    public final CarViewModel viewModel;
    /**
     * color is passed as the label color in kinds 0 and 1, and as the dot and title color in the
     * summary.
     */
    public final long color;
    public final Object payload;

    /**
     * The argument order differs from the four-argument constructor, which puts the action before
     * color and fixes kind at 0.
     */
    public TripCardContent(Palette palette, CarViewModel viewModel, long color, Object payload, int kind) {
        this.kind = kind;
        this.palette = palette;
        this.viewModel = viewModel;
        this.payload = payload;
        this.color = color;
    }

    public TripCardContent(Palette palette, CarViewModel viewModel, Function0 action, long color) {
        this.kind = 0;
        this.palette = palette;
        this.viewModel = viewModel;
        this.payload = action;
        this.color = color;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                // Clear button with the note on when a clear is allowed.
                e0.u_2 boxScope = (e0.u_2) scope;
                u0.o_2 composer = (u0.o_2) composerArg;
                int flags = ((Number) changedArg).intValue();
                // Throws if the card scope is null, although this branch uses the scope for
                // nothing else.
                Intrinsics.checkNotNullParameter(boxScope, "$this$Card");
                // Masking with 17 keeps bits 0 and 4. Flags 16 gives 16, and with composer.y()
                // true only composer.O() runs. Flags 17 or 0 never match, so they always take the
                // drawing path.
                if ((flags & 17) == 16 && composer.y()) {
                    composer.O();
                } else {
                    long fontSize = androidx.glance.appwidget.protobuf.b1_2.M(15);
                    s2.l_2 fontWeight = s2.l_2.l;
                    FillElement fillElement = androidx.compose.foundation.layout.d_2.a;
                    g1.p_2 shapedModifier = androidx.glance.appwidget.protobuf.b1_2.A(fillElement, k0.e_2.a(14f));
                    Palette palette = this.palette;
                    g1.p_2 backgroundModifier = androidx.compose.foundation.a_2.b(shapedModifier, palette.accent, n1.m_2.a);
                    CarViewModel viewModel = this.viewModel;
                    // The second argument to foundation a_2.c is true only while the car is
                    // connected and not clearing. The payload Function0 goes in as its action, and
                    // the result then goes through layout a_2.i with 0 and 14.
                    g1.p_2 buttonModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.c(backgroundModifier, viewModel.isConnected() && !viewModel.isClearing(), null, (Function0) this.payload, 6), 0.0f, 14f, 1);
                    z2.k_2 textAlign = new z2.k_2(3);
                    r0.r1_2.a("Clear emissions codes", buttonModifier, this.color, fontSize, fontWeight, null, 0L, textAlign, 0L, 0, false, 0, 0, null, composer, 199686, 0, 130512);
                    // The note is passed with no modifier and palette.textDim, whether or not the
                    // button is enabled.
                    r0.r1_2.a("The car must be stationary; engine running is fine. Speed is read from the car at the moment you tap, not from a gauge \u2014 if it does not answer, the clear is refused.", null, palette.textDim, androidx.glance.appwidget.protobuf.b1_2.M(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Explanation of what a clear erases, followed by the clear button.
                e0.u_2 boxScope = (e0.u_2) scope;
                u0.o_2 composer = (u0.o_2) composerArg;
                int flags = ((Number) changedArg).intValue();
                // The payload cast comes before the skip check, so a wrong payload type fails even
                // on a call that would draw nothing.
                u0.v0_2 confirmState = (u0.v0_2) this.payload;
                Intrinsics.checkNotNullParameter(boxScope, "$this$Card");
                if ((flags & 17) == 16 && composer.y()) {
                    composer.O();
                } else {
                    Palette palette = this.palette;
                    r0.r1_2.a("CLEARING", null, palette.highlight, androidx.glance.appwidget.protobuf.b1_2.M(10), s2.l_2.l, null, androidx.glance.appwidget.protobuf.b1_2.L(1.6d), null, 0L, 0, false, 0, 0, null, composer, 12782598, 0, 130898);
                    r0.r1_2.a("Clearing turns the light off and erases what caused it. It also erases the freeze frame \u2014 the snapshot of conditions when the fault happened \u2014 and resets every readiness monitor, which is what an emissions test checks. The car may need days of driving before it will pass one again.", null, palette.textSecondary, androidx.glance.appwidget.protobuf.b1_2.L(11.5d), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                    r0.r1_2.a("Everything about to be erased is saved first, so it can still be handed to a technician afterwards.", null, palette.textDim, androidx.glance.appwidget.protobuf.b1_2.M(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                    CarViewModel viewModel = this.viewModel;
                    // busy is true while clearing or saving. Combined with the connection check,
                    // it decides the enabled argument below.
                    boolean busy = viewModel.isClearing() || viewModel.isSaving();
                    // Clearing wins over everything else. Otherwise the saving text appears only
                    // when confirmState holds true and the view model is saving. For example, not
                    // clearing, confirmState true and not saving gives "Clear emissions codes…".
                    // When not clearing, a null in confirmState throws NullPointerException.
                    String label = viewModel.isClearing() ? "Clearing\u2026" : ((Boolean) confirmState.getValue()).booleanValue() && viewModel.isSaving() ? "Saving what a clear would erase\u2026" : "Clear emissions codes\u2026";
                    long fontSize = androidx.glance.appwidget.protobuf.b1_2.M(15);
                    s2.l_2 fontWeight = s2.l_2.k;
                    FillElement fillElement = androidx.compose.foundation.layout.d_2.a;
                    g1.p_2 backgroundModifier = androidx.compose.foundation.a_2.b(androidx.glance.appwidget.protobuf.b1_2.A(fillElement, k0.e_2.a(14f)), palette.accent, n1.m_2.a);
                    boolean enabled = viewModel.isConnected() && !busy;
                    // composer.T with this fixed key and composer.q(false) after the lookup are
                    // called around the cached action and must stay in this order.
                    composer.T(-1633490746);
                    boolean changed = composer.j(viewModel);
                    Object remembered = composer.I();
                    // The ToggleAction from composer.I() is reused unless composer.j(viewModel)
                    // returns true or the stored value is u0.l_2.a. Only then is a new one built
                    // from the view model and confirmState and handed to composer.e0. Only the
                    // view model is checked, not confirmState.
                    if (changed || remembered == u0.l_2.a) {
                        remembered = new ToggleAction(viewModel, (runtime.MutableState) confirmState, 1);
                        composer.e0(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.q(false);
                    g1.p_2 buttonModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.c(backgroundModifier, enabled, null, onClick, 6), 0.0f, 14f, 1);
                    z2.k_2 textAlign = new z2.k_2(3);
                    r0.r1_2.a(label, buttonModifier, this.color, fontSize, fontWeight, null, 0L, textAlign, 0L, 0, false, 0, 0, null, composer, 199680, 0, 130512);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Run summary: title with a colored dot, elapsed time, then speed and distance side by side.
                e0.u_2 boxScope = (e0.u_2) scope;
                u0.o_2 composer = (u0.o_2) composerArg;
                int flags = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(boxScope, "$this$Card");
                if ((flags & 17) == 16 && composer.y()) {
                    composer.O();
                } else {
                    g1.g_2 verticalAlignment = g1.c_2.p;
                    // The title must not be null, because it is uppercased below without a check.
                    String title = (String) this.payload;
                    e0.i0_2 horizontalArrangement = e0.h_2.a;
                    // Each of four containers starts with composer.X() and ends with
                    // composer.q(true): the title row, the stats row and its speed and distance
                    // columns. The columns' pairs sit between the stats row's X and its final
                    // q(true), and the counts must stay equal.
                    e0.y0_2 titleRowPolicy = e0.w0_2.a(horizontalArrangement, verticalAlignment, composer, 48);
                    int titleKeyHash = composer.P;
                    u0.g1_2 titleLocalMap = composer.n();
                    g1.m_2 modifierCompanion = g1.m_2.a;
                    g1.p_2 titleRowModifier = g1.a_2.c(modifierCompanion, composer);
                    d2.f_2.a.getClass();
                    d2.d_2 nodeFactory = d2.e_2.b;
                    composer.X();
                    // composer.O picks composer.m with nodeFactory or composer.h0. Then the
                    // measure policy, local map and modifier go through u0.c_2.t. The key hash is
                    // set only when composer.O is true or composer.I() differs from it.
                    if (composer.O) {
                        composer.m(nodeFactory);
                    } else {
                        composer.h0();
                    }
                    d2.c_2 setMeasurePolicy = d2.e_2.f;
                    u0.c_2.t(setMeasurePolicy, titleRowPolicy, composer);
                    d2.c_2 setLocalMap = d2.e_2.e;
                    u0.c_2.t(setLocalMap, titleLocalMap, composer);
                    d2.c_2 setKeyHash = d2.e_2.g;
                    if (composer.O || !Intrinsics.areEqual(composer.I(), titleKeyHash)) {
                        z.g_2.c(titleKeyHash, composer, titleKeyHash, setKeyHash);
                    }
                    d2.c_2 setModifier = d2.e_2.d;
                    u0.c_2.t(setModifier, titleRowModifier, composer);
                    float dotSize = 7;
                    g1.p_2 dotModifier = androidx.compose.foundation.layout.d_2.g(modifierCompanion, dotSize);
                    // The ColorDrawer from composer.I() is reused unless composer.g(accentColor)
                    // returns true or the stored value is u0.l_2.a, so changing the color builds a
                    // new one.
                    composer.T(5004770);
                    long accentColor = this.color;
                    boolean colorChanged = composer.g(accentColor);
                    Object remembered = composer.I();
                    if (colorChanged || remembered == u0.l_2.a) {
                        remembered = new ColorDrawer(1, accentColor);
                        composer.e0(remembered);
                    }
                    Function1 onDraw = (Function1) remembered;
                    composer.q(false);
                    r3.a_2.a(dotModifier, onDraw, composer, 6);
                    // dotSize feeds both layout d_2.g for the dot and layout d_2.j for the element
                    // passed to e0.a_2.d after it.
                    e0.a_2.d(androidx.compose.foundation.layout.d_2.j(dotSize), composer);
                    // Locale.ROOT keeps the result independent of the device language, so "trip"
                    // becomes "TRIP" on every device.
                    String upperTitle = title.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperTitle, "toUpperCase(...)");
                    long labelSize = androidx.glance.appwidget.protobuf.b1_2.M(10);
                    s2.l_2 boldWeight = s2.l_2.l;
                    r0.r1_2.a(upperTitle, null, accentColor, labelSize, boldWeight, null, androidx.glance.appwidget.protobuf.b1_2.L(1.4d), null, 0L, 0, false, 0, 0, null, composer, 12782592, 0, 130898);
                    composer.q(true);
                    Palette palette = this.palette;
                    r0.r1_2.a("ELAPSED", null, palette.textSecondary, androidx.glance.appwidget.protobuf.b1_2.M(10), boldWeight, null, androidx.glance.appwidget.protobuf.b1_2.L(1.4d), null, 0L, 0, false, 0, 0, null, composer, 12782598, 0, 130898);
                    CarViewModel viewModel = this.viewModel;
                    // runResult index 1 is elapsed time, 0 is speed and 2 is distance. NaN
                    // stands for no value, and each field picks its own fallback.
                    double elapsed = viewModel.runResult(1);
                    // A NaN elapsed time shows 0.00. Any other value goes through b1_2.J with 2.
                    r0.r1_2.a(Double.isNaN(elapsed) ? "0.00" : androidx.glance.appwidget.protobuf.b1_2.J(elapsed, 2), null, palette.textPrimary, androidx.glance.appwidget.protobuf.b1_2.M(58), boldWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
                    r0.r1_2.a("seconds", null, palette.textDim, androidx.glance.appwidget.protobuf.b1_2.M(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
                    // Divider line
                    e0.a_2.d(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.b(androidx.compose.foundation.layout.d_2.a, 1), palette.divider, n1.m_2.a), composer);
                    e0.y0_2 statsRowPolicy = e0.w0_2.a(horizontalArrangement, g1.c_2.o, composer, 0);
                    int statsKeyHash = composer.P;
                    u0.g1_2 statsLocalMap = composer.n();
                    g1.p_2 statsRowModifier = g1.a_2.c(modifierCompanion, composer);
                    composer.X();
                    if (composer.O) {
                        composer.m(nodeFactory);
                    } else {
                        composer.h0();
                    }
                    u0.c_2.t(setMeasurePolicy, statsRowPolicy, composer);
                    u0.c_2.t(setLocalMap, statsLocalMap, composer);
                    if (composer.O || !Intrinsics.areEqual(composer.I(), statsKeyHash)) {
                        z.g_2.c(statsKeyHash, composer, statsKeyHash, setKeyHash);
                    }
                    u0.c_2.t(setModifier, statsRowModifier, composer);
                    if (!(1.0F > 0.0)) {
                        f0.a_2.a("invalid weight; must be greater than zero");
                    }
                    // Weight 1 with fill true lets the speed column take the width the unweighted
                    // distance column leaves.
                    LayoutWeightElement weightElement = new LayoutWeightElement(1.0F, true);
                    e0.b_2 verticalArrangement = e0.h_2.c;
                    e0.t_2 speedColumnPolicy = e0.r_2.a(verticalArrangement, g1.c_2.r, composer, 0);
                    int speedKeyHash = composer.P;
                    u0.g1_2 speedLocalMap = composer.n();
                    g1.p_2 speedColumnModifier = g1.a_2.c(weightElement, composer);
                    composer.X();
                    if (composer.O) {
                        composer.m(nodeFactory);
                    } else {
                        composer.h0();
                    }
                    u0.c_2.t(setMeasurePolicy, speedColumnPolicy, composer);
                    u0.c_2.t(setLocalMap, speedLocalMap, composer);
                    if (composer.O || !Intrinsics.areEqual(composer.I(), speedKeyHash)) {
                        z.g_2.c(speedKeyHash, composer, speedKeyHash, setKeyHash);
                    }
                    u0.c_2.t(setModifier, speedColumnModifier, composer);
                    r0.r1_2.a("SPEED", null, palette.textSecondary, androidx.glance.appwidget.protobuf.b1_2.M(10), boldWeight, null, androidx.glance.appwidget.protobuf.b1_2.L(1.4d), null, 0L, 0, false, 0, 0, null, composer, 12782598, 0, 130898);
                    double speed = viewModel.runResult(0);
                    // Speed treats exactly 0.0 like NaN and shows an em dash, so a zero reading
                    // never prints 0. Other values go through b1_2.J with 0.
                    String speedText = !Double.isNaN(speed) && speed != 0.0d ? androidx.glance.appwidget.protobuf.b1_2.J(speed, 0) : "\u2014";
                    long valueColor = palette.textPrimary;
                    long valueSize = androidx.glance.appwidget.protobuf.b1_2.M(26);
                    // valueWeight s2.l_2.k is shared by the speed and distance values, while the
                    // labels use s2.l_2.l.
                    s2.l_2 valueWeight = s2.l_2.k;
                    r0.r1_2.a(speedText, null, valueColor, valueSize, valueWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
                    r0.r1_2.a("mph", null, palette.textDim, androidx.glance.appwidget.protobuf.b1_2.M(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
                    composer.q(true);
                    e0.t_2 distanceColumnPolicy = e0.r_2.a(verticalArrangement, g1.c_2.t, composer, 48);
                    int distanceKeyHash = composer.P;
                    u0.g1_2 distanceLocalMap = composer.n();
                    g1.p_2 distanceColumnModifier = g1.a_2.c(modifierCompanion, composer);
                    composer.X();
                    if (composer.O) {
                        composer.m(nodeFactory);
                    } else {
                        composer.h0();
                    }
                    u0.c_2.t(setMeasurePolicy, distanceColumnPolicy, composer);
                    u0.c_2.t(setLocalMap, distanceLocalMap, composer);
                    if (composer.O || !Intrinsics.areEqual(composer.I(), distanceKeyHash)) {
                        z.g_2.c(distanceKeyHash, composer, distanceKeyHash, setKeyHash);
                    }
                    u0.c_2.t(setModifier, distanceColumnModifier, composer);
                    r0.r1_2.a("DISTANCE", null, palette.textSecondary, androidx.glance.appwidget.protobuf.b1_2.M(10), boldWeight, null, androidx.glance.appwidget.protobuf.b1_2.L(1.4d), null, 0L, 0, false, 0, 0, null, composer, 12782598, 0, 130898);
                    double distance = viewModel.runResult(2);
                    // Unlike speed, a distance of 0.0 goes through b1_2.J like any other value.
                    // Only NaN falls back to "0".
                    r0.r1_2.a(Double.isNaN(distance) ? "0" : androidx.glance.appwidget.protobuf.b1_2.J(distance, 0), null, palette.textPrimary, androidx.glance.appwidget.protobuf.b1_2.M(26), valueWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
                    r0.r1_2.a("feet", null, palette.textDim, androidx.glance.appwidget.protobuf.b1_2.M(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
                    // The first q(true) matches the distance column's X and the second matches the
                    // stats row's X.
                    composer.q(true);
                    composer.q(true);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
