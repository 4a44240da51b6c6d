package app.dashboard;

import app.adapter.AdapterUtils;
import kotlin.Unit;

/**
 * Re-invokes BadgeToggle with the captured arguments. The int constructor argument is never
 * stored.
 */
public final class StatusPanelContent implements d6.e_2 {
    public final boolean enabled;
    public final Palette palette;
    public final d6.c_2 onClick;

    public StatusPanelContent(boolean enabled, Palette palette, d6.c_2 onClick, int changed) {
        this.enabled = enabled;
        this.palette = palette;
        this.onClick = onClick;
    }

    @Override // d6.e_2
    public final Object e(Object composerArg, Object changedArg) {
        u0.o_2 composer = (u0.o_2) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming int is discarded. The forwarded flags are derived from the constant 519
        // instead.
        int flags = u0.c_2.v(519);
        AdapterUtils.BadgeToggle(this.enabled, this.palette, this.onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
