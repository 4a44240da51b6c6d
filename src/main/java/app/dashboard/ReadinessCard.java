/*
 * Draws the body of one of three cards, picked by mode, each with wording chosen by the subaru
 * flag. Mode 0 draws a drive-cycle section followed by a fixed warning paragraph, mode 1 a
 * learned-values section, and any other mode a single header-less line. Each branch first tests
 * (changed & 17) == 16 together with composer.y(), and when both hold it calls composer.O() and
 * draws nothing.
 */
package app.dashboard;

import app.ui.CardComponentsKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

public final class ReadinessCard implements Function3 {
    /**
     * The two-argument constructor always sets this to 2, which falls into the single-line branch.
     */
    public final int mode;
    public final Palette palette;
    /**
     * When true, modes 0 and 1 show manufacturer-specific wording and the other mode shows the
     * "Nothing timed yet" line; when false, each mode shows its generic text.
     */
    public final boolean subaru;

    public ReadinessCard(Palette palette, boolean subaru, int mode) {
        this.mode = mode;
        this.palette = palette;
        this.subaru = subaru;
    }

    @Override // Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        String text;
        switch (this.mode) {
            case 0:
                e0.u_2 boxScope = (e0.u_2) scopeArg;
                u0.o_2 composer = (u0.o_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(boxScope, "$this$Card");
                if ((changed & 17) == 16 && composer.y()) {
                    composer.O();
                } else {
                    Palette palette = this.palette;
                    // The header and both paragraphs are drawn in this order, the first paragraph
                    // in textPrimary and the warning in textTertiary with a different size
                    // argument.
                    CardComponentsKt.SectionHeader("Getting the monitors back on this car", palette, composer, 70);
                    r0.r1_2.a(this.subaru ? "Subaru's own procedure: quarter to three-quarter tank, a cold start, idle over 20 seconds, more than 15 minutes above 50 mph, then 3+ minutes steady at 55 mph with little throttle change. The evaporative monitor additionally needs a 30-minute drive, a 10½-hour park at 40–113 °F, then 5 more minutes at 55 mph. Owners typically report 50–100 miles of mixed driving." : "Every manufacturer publishes its own drive cycle and they differ in the details — tank level, how long at what speed, how long parked. Look up the one for this car rather than trusting a generic answer. What is common to all of them: a cold start, a stretch of steady highway speed, and a period of light, even throttle. Owners typically report 50–100 miles of mixed driving before everything reads Ready.", null, palette.textPrimary, androidx.glance.appwidget.protobuf.b1_2.L(11.5), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                    r0.r1_2.a("Monitors will not re-set while the fault is still present. Clearing a code you have not repaired trades a light you can see for a Not-Ready state you cannot, plus a mileage counter that flags the attempt.", null, palette.textTertiary, androidx.glance.appwidget.protobuf.b1_2.M(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                }
                return Unit.INSTANCE;
            case 1:
                e0.u_2 boxScope2 = (e0.u_2) scopeArg;
                u0.o_2 composer2 = (u0.o_2) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(boxScope2, "$this$Card");
                if ((changed2 & 17) == 16 && composer2.y()) {
                    composer2.O();
                } else {
                    Palette palette2 = this.palette;
                    CardComponentsKt.SectionHeader("Learned values", palette2, composer2, 70);
                    // Only the paragraph wording depends on subaru; the header and text color are
                    // the same either way.
                    if (this.subaru) {
                        text = "DAM, Fine Learning Knock Correction and A/F Learning may return to defaults and take roughly 50–100 miles to re-establish. Idle usually settles in 5–10 minutes, fuel trims over 2–3 cold starts.";
                    } else {
                        text = "Whatever this ECU has learned about your fuel, your air and your driving goes back to its defaults. Idle usually settles in 5–10 minutes and fuel trims over 2–3 cold starts; anything the timing strategy had adapted takes longer, and on a modified car that is the part worth caring about.";
                    }
                    r0.r1_2.a(text, null, palette2.textPrimary, androidx.glance.appwidget.protobuf.b1_2.L(11.5), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 3072, 0, 131058);
                }
                return Unit.INSTANCE;
            default:
                e0.u_2 boxScope3 = (e0.u_2) scopeArg;
                u0.o_2 composer3 = (u0.o_2) composerArg;
                int changed3 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(boxScope3, "$this$Card");
                if ((changed3 & 17) == 16 && composer3.y()) {
                    composer3.O();
                } else {
                    // This line uses textSecondary, and unlike the other two branches it has no
                    // section header.
                    r0.r1_2.a(this.subaru ? "Nothing timed yet. The first crossing starts the clock." : "Set the start line first.", null, this.palette.textSecondary, androidx.glance.appwidget.protobuf.b1_2.M(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 3072, 0, 131058);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds the single-line variant; its argument order is the reverse of the three-argument
     * constructor.
     */
    public ReadinessCard(boolean subaru, Palette palette) {
        this.mode = 2;
        this.subaru = subaru;
        this.palette = palette;
    }
}
