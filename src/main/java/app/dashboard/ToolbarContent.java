/*
 * Composable content lambda that forwards the stored view model, palette, page, page count, click
 * callback and defaultMask to b1_2.a, together with the composer.
 */
package app.dashboard;

import androidx.glance.appwidget.protobuf.b1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToolbarContent implements Function2 {
    public final int page;
    public final int pages;
    public final int changedMask;
    public final int defaultMask;
    public final Function0 onClick;
    public final CarViewModel owner;
    public final Palette colors;

    public ToolbarContent(CarViewModel owner, Palette colors, int page, int pages, Function0 onClick, int changedMask, int defaultMask) {
        this.owner = owner;
        this.colors = colors;
        this.page = page;
        this.pages = pages;
        this.onClick = onClick;
        this.changedMask = changedMask;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        u0.o_2 composer = (u0.o_2) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming changed argument is only cast-checked. b1_2.a gets changedMask with bit 0
        // set, passed through u0.c_2.v, while defaultMask is passed unchanged.
        int changed = u0.c_2.v(this.changedMask | 1);
        b1_2.a(this.owner, this.colors, this.page, this.pages, this.onClick, composer, changed, this.defaultMask);
        return Unit.INSTANCE;
    }

}
