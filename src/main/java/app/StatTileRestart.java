/*
 * Holds the arguments of one RunUi.statTile call and, when invoked with a composer, calls statTile
 * again with them.
 */
package app;

import app.dashboard.Palette;
import app.dashboard.RunUi;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays RunUi.statTile with the captured arguments in their original order. The int given to invoke
 * is ignored, and bit 0 of changedBits is forced on.
 */
public final class StatTileRestart implements Function2 {
    public final int changedBits;
    public final g1.p_2 modifier;
    public final Palette palette;
    public final double value;
    public final int flags;
    public final String label;
    public final String unitText;

    public StatTileRestart(String label, double value, int flags, String unitText, Palette palette, g1.p_2 modifier, int changedBits) {
        this.label = label;
        this.value = value;
        this.flags = flags;
        this.unitText = unitText;
        this.palette = palette;
        this.modifier = modifier;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        u0.o_2 composer = (u0.o_2) composerArg;
        ((Number) changedArg).intValue();
        // Example: changedBits 4 becomes 5 before u0.c_2.v, while a value with bit 0 already set,
        // such as 7, passes unchanged.
        int nextChanged = u0.c_2.v(this.changedBits | 1);
        RunUi.statTile(this.label, this.value, this.flags, this.unitText, this.palette, this.modifier, composer, nextChanged);
        return Unit.INSTANCE;
    }
}
