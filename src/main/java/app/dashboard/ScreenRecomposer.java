/*
 * Captures every argument of TabInfo.TileItem at construction and replays that call with a given
 * composer when invoked, returning Unit. The fields mirror the call's parameters one to one and
 * are passed in the same order, with the composer and flags appended last.
 */
package app.dashboard;

import foundation.ItemScope;
import graphics.ImagePainter;
import runtime.ChangedFlags;
import runtime.Composer;
import screens.TabInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenRecomposer implements Function2 {

    public final ItemScope scope;

    public final DashboardTile tile;

    public final Channel channel;

    public final CarViewModel viewModel;

    public final Palette palette;

    public final long startWave;

    public final boolean highlighted;

    public final boolean selected;

    public final ImagePainter painter;

    public final Function0 onClick;

    public final int changed;

    public ScreenRecomposer(ItemScope scope, DashboardTile tile, Channel channel, CarViewModel viewModel, Palette palette, long startWave, boolean highlighted, boolean selected, ImagePainter painter, Function0 onClick, int changed) {
        this.scope = scope;
        this.tile = tile;
        this.channel = channel;
        this.viewModel = viewModel;
        this.palette = palette;
        this.startWave = startWave;
        this.highlighted = highlighted;
        this.selected = selected;
        this.painter = painter;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flags argument passed to invoke is discarded. The stored flags, with the lowest bit
        // set, go through ChangedFlags.update and become TileItem's final argument, after the
        // composer.
        int updatedFlags = ChangedFlags.update(this.changed | 1);
        TabInfo.TileItem(this.scope, this.tile, this.channel, this.viewModel, this.palette, this.startWave, this.highlighted, this.selected, this.painter, this.onClick, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
