/*
 * Builds one of four card bodies chosen by kind, each from a Palette and a content object whose
 * type depends on kind. Kind 0 takes a List of car-spec strings, 1 a GatewayNote, 2 a RadarAlert,
 * and any other value a Function1 callback. Each branch checks its scope argument and skips when
 * the changed bits and composer.y() allow; otherwise it passes strings and palette colours to
 * r0.r1_2.a or CardComponentsKt helpers. Kind 0 fills blank specs with fixed fallback sentences,
 * and kind 2 nests a weighted title-and-detail group followed by eight strength bars. The second
 * constructor fixes kind 2 for a RadarAlert.
 */
package app.dashboard;

import static androidx.glance.appwidget.protobuf.b1_2.L;
import static androidx.glance.appwidget.protobuf.b1_2.M;

import layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.List;

import app.ui.CardComponentsKt;
import app.glance.appwidget.HashUtils;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SpecsPanel implements Function3 {
    /**
     * Chooses the branch and must agree with the type of content, because each branch casts
     * content without checking.
     */
    public final int kind;
    public final Palette palette;
    public final Object content;

    public SpecsPanel(Palette palette, Object content, int kind) {
        this.kind = kind;
        this.palette = palette;
        this.content = content;
    }

    @Override  // Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                e0.u_2 boxScope = (e0.u_2)scopeArg;
                u0.o_2 composer = (u0.o_2)composerArg;
                int changed = ((Number)changedArg).intValue();
                // Elements are read by index and cast to String, so a non-String at indexes 0 to 3
                // throws ClassCastException.
                List list = (List)this.content;
                Intrinsics.checkNotNullParameter(boxScope, "$this$Card");
                // Skipped only when changed & 17 equals 16 and composer.y() is true; changed 17 or
                // 1 always takes the else branch.
                if ((changed & 17) == 16 && composer.y()) {
                    composer.O();
                } else {
                    r0.r1_2.a("THE CAR IT ASSUMES", null, this.palette.primary, M(10), s2.l_2.l, null, L(1.6), null, 0L, 0, false, 0, 0, null, composer, 12782598, 0, 130898);
                    // getOrNull gives null for an index past the end, and the null checks turn
                    // that, or a null element, into an empty string. An empty list therefore
                    // yields four empty strings.
                    String carName = (String)CollectionsKt.getOrNull(list, 0);
                    if (carName == null) {
                        carName = "";
                    }
                    String pounds = (String)CollectionsKt.getOrNull(list, 1);
                    if (pounds == null) {
                        pounds = "";
                    }
                    String roadLoad = (String)CollectionsKt.getOrNull(list, 2);
                    if (roadLoad == null) {
                        roadLoad = "";
                    }
                    String note = (String)CollectionsKt.getOrNull(list, 3);
                    if (note == null) {
                        note = "";
                    }
                    StringBuilder sb = new StringBuilder();
                    // A blank name, including the empty string from a missing entry, becomes the
                    // placeholder before appending, so the first text is never empty.
                    if (StringsKt.isBlank(carName)) {
                        carName = "Not identified yet — a typical car";
                    }
                    sb.append(carName);
                    // The weight part is added only when pounds is non-blank. For pounds 3200, the
                    // pieces ", ", "3200" and " lb" go to HashUtils.concatStrings.
                    sb.append(StringsKt.isBlank(pounds) ? "" : HashUtils.concatStrings(", ", pounds, " lb"));
                    // The estimated-weight note is added only when element 4 equals the String
                    // "0". A missing element, null, "1" or an Integer 0 adds nothing, because
                    // areEqual uses equals.
                    sb.append(Intrinsics.areEqual(CollectionsKt.getOrNull(list, 4), "0") ? " (weight estimated — weigh yours)" : "");
                    r0.r1_2.a(sb.toString(), null, this.palette.accent, M(13), s2.l_2.k, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
                    // Only whether roadLoad is blank picks the sentence; a non-blank value goes to
                    // HashUtils.concatStrings between the fixed prefix and a period.
                    String lossesText = StringsKt.isBlank(roadLoad) ? "Drag and rolling losses estimated from the body shape; no EPA road load matched this car." : HashUtils.concatStrings("Drag and rolling losses from the EPA's measured road load for ", roadLoad, ".");
                    r0.r1_2.a(lossesText, null, this.palette.primary, L(11.5), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                    // The note is passed only when non-blank, and q(false) runs on both paths to
                    // close T(159159722).
                    composer.T(159159722);
                    if (!StringsKt.isBlank(note)) {
                        r0.r1_2.a(note, null, this.palette.subtle, M(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                    }
                    composer.q(false);
                    r0.r1_2.a("Wheel horsepower, worked out from the car's own acceleration. Good for the shape of a curve and for the difference between two runs of the same car. It is not a chassis dyno.", null, this.palette.secondary, M(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                }
                return Unit.INSTANCE;
            case 1:
                e0.u_2 boxScope2 = (e0.u_2)scopeArg;
                u0.o_2 composer2 = (u0.o_2)composerArg;
                int changed2 = ((Number)changedArg).intValue();
                // Summary, architecture, source and confidence are read straight from GatewayNote.
                // In the source line, Java's + turns a null field into the text null.
                GatewayNote gatewayNote = (GatewayNote)this.content;
                Intrinsics.checkNotNullParameter(boxScope2, "$this$Card");
                if ((changed2 & 17) == 16 && composer2.y()) {
                    composer2.O();
                } else {
                    CardComponentsKt.CardTitle("Factory security gateway", this.palette, composer2, 70);
                    r0.r1_2.a(gatewayNote.summary, null, this.palette.primary, L(11.5), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 3072, 0, 131058);
                    CardComponentsKt.LabeledValue("Architecture", gatewayNote.architecture, this.palette, composer2, 518);
                    r0.r1_2.a("Source: " + gatewayNote.source + ". " + gatewayNote.confidence, null, this.palette.secondary, M(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 3072, 0, 131058);
                }
                return Unit.INSTANCE;
            case 2:
                e0.u_2 boxScope3 = (e0.u_2)scopeArg;
                u0.o_2 composer3 = (u0.o_2)composerArg;
                int changed3 = ((Number)changedArg).intValue();
                Intrinsics.checkNotNullParameter(boxScope3, "$this$Card");
                if ((changed3 & 17) == 16 && composer3.y()) {
                    composer3.O();
                } else {
                    // Kind 2 opens an outer group with alignment g1.c_2.p and flag 48, then a
                    // weighted group for title and detail, then the bar group.
                    g1.g_2 verticalAlignment = g1.c_2.p;
                    RadarAlert radarAlert = (RadarAlert)this.content;
                    e0.y0_2 measureRow = e0.w0_2.a(e0.h_2.a, verticalAlignment, composer3, 48);
                    int currentCompositeKeyHash = composer3.P;
                    u0.g1_2 compositionContext = composer3.n();
                    g1.m_2 modifierCompanion = g1.m_2.a;
                    g1.p_2 materialized = g1.a_2.c(modifierCompanion, composer3);
                    d2.f_2.a.getClass();
                    d2.d_2 applier = d2.e_2.b;
                    composer3.X();
                    // composer.O chooses m(applier) or h0() here and in both nested groups. It
                    // also forces the key step regardless of the I() comparison.
                    if (composer3.O) {
                        composer3.m(applier);
                    } else {
                        composer3.h0();
                    }
                    d2.c_2 setMeasurePolicy = d2.e_2.f;
                    u0.c_2.t(setMeasurePolicy, measureRow, composer3);
                    d2.c_2 setCompositionContext = d2.e_2.e;
                    u0.c_2.t(setCompositionContext, compositionContext, composer3);
                    d2.c_2 setCompositeKey = d2.e_2.g;
                    if (composer3.O || !Intrinsics.areEqual(composer3.I(), currentCompositeKeyHash)) {
                        z.g_2.c(currentCompositeKeyHash, composer3, currentCompositeKeyHash, setCompositeKey);
                    }
                    d2.c_2 setModifier = d2.e_2.d;
                    u0.c_2.t(setModifier, materialized, composer3);
                    // The constant 1.0f is compared with zero, so f0.a_2.a is never reached.
                    if (!(1.0f > 0.0)) {
                        f0.a_2.a("invalid weight; must be greater than zero");
                    }
                    // Weight 1 with fill true lets the title and detail group take the space the
                    // bar group leaves.
                    LayoutWeightElement weight = new LayoutWeightElement(1.0f, true);
                    e0.t_2 measureColumn = e0.r_2.a(e0.h_2.c, g1.c_2.r, composer3, 0);
                    int currentCompositeKeyHash2 = composer3.P;
                    u0.g1_2 compositionContext2 = composer3.n();
                    g1.p_2 materialized2 = g1.a_2.c(weight, composer3);
                    composer3.X();
                    if (composer3.O) {
                        composer3.m(applier);
                    } else {
                        composer3.h0();
                    }
                    u0.c_2.t(setMeasurePolicy, measureColumn, composer3);
                    u0.c_2.t(setCompositionContext, compositionContext2, composer3);
                    if (composer3.O || !Intrinsics.areEqual(composer3.I(), currentCompositeKeyHash2)) {
                        z.g_2.c(currentCompositeKeyHash2, composer3, currentCompositeKeyHash2, setCompositeKey);
                    }
                    u0.c_2.t(setModifier, materialized2, composer3);
                    // Title and detail are read straight from radarAlert; the title takes
                    // palette.subtle and the detail palette.primary.
                    r0.r1_2.a(radarAlert.title, null, this.palette.subtle, M(22), s2.l_2.l, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 199680, 0, 131026);
                    r0.r1_2.a(radarAlert.detail, null, this.palette.primary, M(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 3072, 0, 131058);
                    // Each X() in this branch has one q(true). This one follows the weighted
                    // group, and the two after the loop follow the bar group and the outer group.
                    composer3.q(true);
                    e0.y0_2 measureBars = e0.w0_2.a(new e0.e_2(2), g1.c_2.o, composer3, 6);
                    int currentCompositeKeyHash3 = composer3.P;
                    u0.g1_2 compositionContext3 = composer3.n();
                    g1.p_2 materialized3 = g1.a_2.c(modifierCompanion, composer3);
                    composer3.X();
                    if (composer3.O) {
                        composer3.m(applier);
                    } else {
                        composer3.h0();
                    }
                    u0.c_2.t(setMeasurePolicy, measureBars, composer3);
                    u0.c_2.t(setCompositionContext, compositionContext3, composer3);
                    if (composer3.O || !Intrinsics.areEqual(composer3.I(), currentCompositeKeyHash3)) {
                        z.g_2.c(currentCompositeKeyHash3, composer3, currentCompositeKeyHash3, setCompositeKey);
                    }
                    u0.c_2.t(setModifier, materialized3, composer3);
                    composer3.T(837483066);
                    // Eight bars of rising height, lit up to the alert's strength
                    for (int bar = 0; bar < 8; ++bar) {
                        // For bar i the second argument is i*2+6, giving 6, 8, up to 20. Bars with
                        // an index below radarAlert.bars take subtle and the rest take dim. So
                        // bars 3 lights indices 0 to 2, 8 or more lights all eight, and 0 or less
                        // lights none.
                        e0.a_2.d(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.b(androidx.compose.foundation.layout.d_2.j(4), bar * 2 + 6), bar < radarAlert.bars ? this.palette.subtle : this.palette.dim, n1.m_2.a), composer3);
                    }
                    composer3.q(false);
                    composer3.q(true);
                    composer3.q(true);
                }
                return Unit.INSTANCE;
            default:
                e0.u_2 boxScope4 = (e0.u_2)scopeArg;
                u0.o_2 composer4 = (u0.o_2)composerArg;
                int changed4 = ((Number)changedArg).intValue();
                // Content is a Function1 here, used only through a kind 13 ClickCallback.
                Function1 onOpen = (Function1)this.content;
                Intrinsics.checkNotNullParameter(boxScope4, "$this$Card");
                if ((changed4 & 17) == 16 && composer4.y()) {
                    composer4.O();
                } else {
                    long color = this.palette.accent;
                    long fontSize = M(14);
                    FillElement fillMaxWidth = androidx.compose.foundation.layout.d_2.a;
                    composer4.T(5004770);
                    // A new ClickCallback is built only when composer.h(onOpen) is true or I()
                    // returns u0.l_2.a. Otherwise the stored one is reused across passes.
                    boolean changedInstance = composer4.h(onOpen);
                    Object remembered = composer4.I();
                    if (changedInstance || remembered == u0.l_2.a) {
                        remembered = new ClickCallback(onOpen, 13);
                        composer4.e0(remembered);
                    }
                    composer4.q(false);
                    // The ClickCallback reaches the fixed text through
                    // androidx.compose.foundation.a_2.c over fillMaxWidth, then a_2.i with 10; the
                    // colour comes from palette.accent.
                    r0.r1_2.a("Gauge colour", androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.c(fillMaxWidth, false, null, (Function0)remembered, 7), 0.0f, 10, 1), color, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 3078, 0, 131056);
                    r0.r1_2.a("Nine checked choices, shared with the iPhone.", null, this.palette.secondary, L(10.5), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 3078, 0, 131058);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind 2, so content must be a RadarAlert; the result matches calling the three-argument
     * constructor with kind 2.
     */
    public SpecsPanel(RadarAlert radarAlert, Palette palette) {
        this.kind = 2;
        this.content = radarAlert;
        this.palette = palette;
    }
}
