/*
 * Replays a composable call with the arguments captured at construction. When invoked, it hands
 * the stored kind, color, index, modifier and defaults to b1_2.g, along with the composer it
 * receives, and returns Unit.
 */
package app.dashboard;

import modifier.Modifier;
import runtime.ChangedFlags;
import runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentRecomposer implements Function2 {

    public final DisplayKind kind;

    public final long color;

    public final int index;

    public final Modifier modifier;

    public final int changed;

    public final int defaults;

    public ContentRecomposer(DisplayKind kind, long color, int index, Modifier modifier, int changed, int defaults) {
        this.kind = kind;
        this.color = color;
        this.index = index;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flags argument passed to invoke is unboxed but ignored. Instead, the stored flags
        // with the lowest bit set go through ChangedFlags.update.
        int updatedFlags = ChangedFlags.update(this.changed | 1);
        androidx.glance.appwidget.protobuf.b1_2.g(this.kind, this.color, this.index, this.modifier, composer, updatedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
