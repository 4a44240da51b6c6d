/*
 * Each time it is invoked, forwards the stored enabled flag, palette and click handler to
 * AdapterUtils.BadgeToggle.
 */
package app.dashboard;

import app.adapter.AdapterUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StatusPanelContent implements Function2 {
    public final boolean enabled;
    public final Palette palette;
    public final Function1 onClick;

    public StatusPanelContent(boolean enabled, Palette palette, Function1 onClick, int changed) {
        this.enabled = enabled;
        this.palette = palette;
        this.onClick = onClick;
    }

    @Override // Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        u0.o_2 composer = (u0.o_2) composerArg;
        ((Integer) changedArg).getClass();
        // The flags passed on are always the result of u0.c_2.v(519), whatever changedArg holds.
        int flags = u0.c_2.v(519);
        AdapterUtils.BadgeToggle(this.enabled, this.palette, this.onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
