package app.dashboard;

import functions.Action;
import kotlin.Unit;

/** Restarts RunUi.statusRow with the arguments it was called with. */
public final class StatusRowRestart implements d6.e_2 {
    public final String title;
    public final String subtitle;
    public final boolean driving;
    public final Palette palette;
    public final String actionLabel;
    public final Action onAction;
    public final int changed;

    public StatusRowRestart(String title, String subtitle, boolean driving, Palette palette, String actionLabel, Action onAction, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.driving = driving;
        this.palette = palette;
        this.actionLabel = actionLabel;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public final Object e(Object composer, Object changedObject) {
        RunUi.statusRow(title, subtitle, driving, palette, actionLabel, onAction, (u0.o_2) composer, u0.c_2.v(changed | 1));
        return Unit.INSTANCE;
    }
}
