/*
 * Draws one palette-based element as a composable callback: flag 0 draws SpacerBar and any other
 * flag draws RunUi.divider, each with the palette and the stored bits.
 */
package app.dashboard;

import app.ui.CardComponentsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BadgeStateChangeLambda implements Function2 {
    public final int flag;
    public final Palette palette;
    public final int changedBits;

    public BadgeStateChangeLambda(Palette palette, int changedBits, int flag) {
        this.flag = flag;
        this.palette = palette;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int flags = flag;
        u0.Composer composer = (u0.Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (flags) {
            case 0:
                // The lowest bit is forced on before conversion, so stored bits 4 become 5 and 5
                // stay 5.
                int changed = u0.c_2.v(changedBits | 1);
                CardComponentsKt.SpacerBar(palette, composer, changed);
                break;
            default:
                int changed2 = u0.c_2.v(changedBits | 1);
                RunUi.divider(palette, composer, changed2);
                break;
        }
        return Unit.INSTANCE;
    }
}
