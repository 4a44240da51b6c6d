/*
 * Redraws a ChevronRow with the captured display kind, title, colour, palette and click action.
 * Unlike the other row lambdas here, it keeps the constructor's changed bits and passes them on
 * with the low bit set.
 */
package app.dashboard;

import app.ui.CardComponentsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsRowContent
implements Function2 {
    public final DisplayKind displayKind;
    public final String title;
    public final long color;
    public final Palette palette;
    public final Function0 onClick;
    public final int changed;

    public SettingsRowContent(DisplayKind displayKind, String title, long color, Palette palette, Function0 onClick, int changed) {
        this.displayKind = displayKind;
        this.title = title;
        this.color = color;
        this.palette = palette;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        u0.o_2 composer = (u0.o_2)composerArg;
        // Setting the low bit means a changed value of 6 becomes 7 before conversion, and 7 stays
        // 7.
        int flags = u0.c_2.v(changed | 1);
        CardComponentsKt.ChevronRow(displayKind, title, color, palette, onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
