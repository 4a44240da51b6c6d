package app.dashboard;

import app.adapter.AdapterUtils;
import kotlin.Unit;

/**
 * Re-invokes BadgeToggle with the captured arguments. The int constructor argument is never
 * stored.
 */
public final class StatusPanelContent implements d6.e_2 {
    public final boolean enabled;
    public final Palette style;
    public final d6.c_2 onClick;

    public StatusPanelContent(boolean z, Palette palette, d6.c_2 function1, int i) {
        this.enabled = z;
        this.style = palette;
        this.onClick = function1;
    }

    @Override // d6.e_2
    public final Object e(Object obj, Object obj2) {
        u0.o_2 composer = (u0.o_2) obj;
        ((Integer) obj2).getClass();
        // The incoming int is discarded. The forwarded flags are derived from the constant 519
        // instead.
        int v = u0.c_2.v(519);
        AdapterUtils.BadgeToggle(this.enabled, this.style, this.onClick, composer, v);
        return Unit.INSTANCE;
    }
}
