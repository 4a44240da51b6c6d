/*
 * Replays one of two composable calls: SectionHeading for kind 0 and CardTitle for any other kind,
 * each with the stored title, palette and a flags value derived from changed.
 */
package app.dashboard;

import app.ui.CardComponentsKt;
import app.gauge.compose.ComposeHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReportLambda implements Function2 {
    public final int kind;
    public final String title;
    public final Palette palette;
    public final int changed;

    public ReportLambda(int changed, int kind, String title, Palette palette) {
        this.kind = kind;
        this.title = title;
        this.palette = palette;
        this.changed = changed;
    }

    @Override  // Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both arguments are cast, but the Integer is unboxed and discarded, so only this.changed
        // feeds the flags.
        u0.o_2 composer = (u0.o_2) composerArg;
        ((Integer) changedArg).intValue();

        // Re-runs the composable with its changed flags forced on
        switch (this.kind) {
            case 0:
                // Bit 0 is forced on before u0.c_2.v, so a changed of 4 enters that call as 5.
                int headingFlags = u0.c_2.v(this.changed | 1);
                ComposeHelpers.SectionHeading(this.title, this.palette, composer, headingFlags);
                break;
            default:
                int titleFlags = u0.c_2.v(this.changed | 1);
                CardComponentsKt.CardTitle(this.title, this.palette, composer, titleFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
