/*
 * Draws the current-lap block: a THIS LAP label, the lap time in large text and, when a delta is
 * known, a signed delta line with a note below it. NaN means a missing value: a NaN lapTime shows
 * a dash, and a NaN delta hides both the delta line and the note.
 */
package app.dashboard;

import kotlin.Unit;
import app.glance.appwidget.HashUtils;
import kotlin.jvm.functions.Function3;

public final class LapDeltaContent implements Function3 {
    public final double delta;
    public final double lapTime;
    public final Palette theme;

    public LapDeltaContent(Palette theme, double lapTime, double delta) {
        this.theme = theme;
        this.lapTime = lapTime;
        this.delta = delta;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        u0.o_2 composer = (u0.o_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skip when nothing changed and the composer allows skipping
        if ((changed & 17) == 16) {
            if (composer.y()) {
                composer.O();
                return Unit.INSTANCE;
            }
        }
        Palette palette = this.theme;
        long labelColor = palette.label;
        long labelSize = androidx.glance.appwidget.protobuf.b1_2.M(10);
        s2.l_2 weight = s2.l_2.l;
        r0.r1_2.a("THIS LAP", null, labelColor, labelSize, weight, null, androidx.glance.appwidget.protobuf.b1_2.L(1.4), null, 0L, 0, false, 0, 0, null, composer, 12782598, 0, 130898);
        double lapTime = this.lapTime;
        // formatLapTime is called only for a real number; a NaN lapTime is shown as the single
        // dash character instead.
        r0.r1_2.a(Double.isNaN(lapTime) ? "—" : LapUtilsKt.formatLapTime(lapTime), null, palette.text, androidx.glance.appwidget.protobuf.b1_2.M(52), weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
        double delta = this.delta;
        if (!Double.isNaN(delta)) {
            // Zero and negative deltas get a minus sign and the mint swatch, positive ones a plus
            // and palette.alert; the digits come from Math.abs, so -1.25 and 1.25 print the same
            // text apart from the sign.
            r0.r1_2.a(HashUtils.concat(delta <= 0.0d ? "−" : "+", LapUtilsKt.formatLapTime(Math.abs(delta))), null, delta <= 0.0d ? palette.swatch("mint").color : palette.alert, androidx.glance.appwidget.protobuf.b1_2.M(20), s2.l_2.k, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
            r0.r1_2.a("against your best, compared at the same point on the track", null, palette.muted, androidx.glance.appwidget.protobuf.b1_2.M(10), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
        }
        return Unit.INSTANCE;
    }
}
