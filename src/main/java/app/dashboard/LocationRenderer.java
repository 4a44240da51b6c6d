/*
 * Captures a timeout, a provider, a palette and an enabled flag, and when the composer invokes it,
 * draws DialogContent.legendRow with them.
 */
package app.dashboard;

import app.dialog.DialogContent;
import runtime.ChangedFlags;
import runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LocationRenderer implements Function2 {
    public final long timeout;
    public final String provider;
    public final Palette content;
    public final boolean enabled;

    public LocationRenderer(long timeout, String provider, Palette content, boolean enabled, int changed) {
        this.timeout = timeout;
        this.provider = provider;
        this.content = content;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int changedFlags;
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The flags are the constant 513 passed through updateChangedFlags, the same for every
        // instance.
        changedFlags = ChangedFlags.updateChangedFlags(513);
        DialogContent.legendRow(timeout, provider, content, enabled, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
