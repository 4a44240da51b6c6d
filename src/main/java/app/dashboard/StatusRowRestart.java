/*
 * Holds the seven arguments of one RunUi.statusRow call so it can be replayed later. invoke passes
 * them again with the composer it is given and ignores its own second argument.
 */
package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restarts RunUi.statusRow with the arguments it was called with. */
public final class StatusRowRestart implements Function2 {
    public final String title;
    public final String subtitle;
    public final boolean driving;
    public final Palette palette;
    public final String actionLabel;
    public final Function0 onAction;
    public final int changed;

    public StatusRowRestart(String title, String subtitle, boolean driving, Palette palette, String actionLabel, Function0 onAction, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.driving = driving;
        this.palette = palette;
        this.actionLabel = actionLabel;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedObject) {
        // The stored changed flags are ORed with 1 before going through u0.c_2.v; for example, a
        // stored 6 becomes 7.
        RunUi.statusRow(title, subtitle, driving, palette, actionLabel, onAction, (u0.o_2) composer, u0.c_2.v(changed | 1));
        return Unit.INSTANCE;
    }
}
