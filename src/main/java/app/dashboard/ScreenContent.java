/*
 * Composable content lambda that draws the board tiles for one page. invoke takes the composer and
 * passes the stored view model, palette, page, size and click callback to
 * ComposeHelpers.drawBoardTiles.
 */
package app.dashboard;

import app.gauge.compose.ComposeHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final int variant;
    public final int page;
    public final long size;
    public final int changedMask;
    public final Function0 onClick;
    public final CarViewModel owner;
    public final Palette colors;

    /**
     * The arguments arrive in a different order from the fields, with variant last.
     */
    public ScreenContent(CarViewModel owner, Palette colors, int page, long size, Function0 onClick, int changedMask, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.colors = colors;
        this.page = page;
        this.size = size;
        this.onClick = onClick;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        u0.o_2 composer = (u0.o_2) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changed argument is only unboxed. The value passed on is changedMask with
        // bit 0 set, run through u0.c_2.v.
        int changed = u0.c_2.v(this.changedMask | 1);
        // Every variant value makes the same drawBoardTiles call with the same arguments.
        switch (variant) {
            case 0:
                ComposeHelpers.drawBoardTiles(this.owner, this.colors, this.page, this.size, this.onClick, composer, changed);
                break;
            default:
                ComposeHelpers.drawBoardTiles(this.owner, this.colors, this.page, this.size, this.onClick, composer, changed);
                break;
        }
        return Unit.INSTANCE;
    }

}
