package app.dashboard;

import app.gauge.compose.ComposeHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds the arguments of one drawPageDots call so it can be run again with a new composer. The
 * second argument of invoke is ignored.
 */
public final class ImageSettingsSection implements Function2 {
    public final Function1 content;
    public final int primaryIndex;
    public final int secondaryIndex;
    public final Palette theme;
    public final int changed;

    public ImageSettingsSection(int primaryIndex, int secondaryIndex, Palette theme, Function1 content, int changed) {
        this.primaryIndex = primaryIndex;
        this.secondaryIndex = secondaryIndex;
        this.theme = theme;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        u0.o_2 composer = (u0.o_2) composerArg;
        // Bit 0 of the stored flags is forced on, and the result of u0.c_2.v, not the raw value,
        // goes to drawPageDots.
        int flags = u0.c_2.v(this.changed | 1);
        ComposeHelpers.drawPageDots(this.primaryIndex, this.secondaryIndex, this.theme, this.content, composer, flags);
        return Unit.INSTANCE;
    }
}
