/*
 * Composable content lambda that draws the screen header. invoke takes the composer and hands the
 * stored view model, palette, screen, enabled flag and two callbacks to AdapterUtils.ScreenHeader.
 */
package app.dashboard;

import app.adapter.AdapterUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ControlsContent implements Function2 {
    public final boolean enabled;
    public final Function0 onPrimary;
    public final CarViewModel owner;
    public final Function0 onSecondary;
    public final Palette colors;
    public final Screen profile;

    public ControlsContent(CarViewModel owner, Palette colors, Screen profile, boolean enabled, Function0 onPrimary, Function0 onSecondary, int flags) {
        this.owner = owner;
        this.colors = colors;
        this.profile = profile;
        this.enabled = enabled;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        u0.o_2 composer = (u0.o_2) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming changed argument is only cast-checked. The value passed on is always
        // derived from the fixed constant 221249 through u0.c_2.v.
        int changed = u0.c_2.v(221249);
        AdapterUtils.ScreenHeader(this.owner, this.colors, this.profile, this.enabled, this.onPrimary, this.onSecondary, composer, changed);
        return Unit.INSTANCE;
    }

}
