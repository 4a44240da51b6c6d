/*
 * Draws the body of a card saying that fuel economy cannot be shown for this car. It shows a
 * heading, then a sentence naming the missing reading, then a note pointing to Live Data. The two
 * flags captured at construction choose the sentence, and the palette supplies the colours. The
 * Card calls invoke with its scope, composer and change bits.
 */
package app.dashboard;

import androidx.glance.appwidget.protobuf.b1_2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

/** Card content explaining that fuel economy cannot be computed because a sensor is missing. */
public final class NoAdapterCard
implements Function3 {
    public final Palette palette;
    public final boolean reportsAirflow;
    public final boolean reportsSpeed;

    public NoAdapterCard(Palette palette, boolean reportsAirflow, boolean reportsSpeed) {
        this.palette = palette;
        this.reportsAirflow = reportsAirflow;
        this.reportsSpeed = reportsSpeed;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        e0.u_2 scope = (e0.u_2)scopeArg;
        u0.o_2 composer = (u0.o_2)composerArg;
        int changed = ((Number)changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$Card");
        // If (changed & 0x11) is 16 and composer.y() is true, only composer.O() runs and none of the
        // texts below are emitted.
        if ((changed & 0x11) == 16 && composer.y()) {
            composer.O();
        } else {
            Palette palette = this.palette;
            r0.r1_2.a("NOT AVAILABLE ON THIS CAR", null, palette.cardValue, b1_2.M(10), s2.l_2.l, null, b1_2.L(1.6), null, 0L, 0, false, 0, 0, null, composer, 12782598, 0, 130898);
            boolean reportsAirflow = this.reportsAirflow;
            // Both flags false gives "reports neither.". Only airflow false gives the mass airflow
            // sentence. Every other case, including both flags true, gives the road speed
            // sentence. For example, airflow true and speed false ends with "does not report road
            // speed (PID 0D)."
            String text = "Economy is worked out from airflow and road speed. This car "
                    .concat(!reportsAirflow && !reportsSpeed ? "reports neither."
                    : !reportsAirflow ? "does not report mass airflow (PID 10)." : "does not report road speed (PID 0D).");
            r0.r1_2.a(text, null, palette.labelColor, b1_2.M(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
            text = "Nothing is wrong with the app or the adapter \u2014 the sensor is simply not offered. Live Data lists what this car does report.";
            r0.r1_2.a(text, null, palette.mutedColor, b1_2.M(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
        }
        return Unit.INSTANCE;
    }
}
