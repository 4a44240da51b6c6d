/*
 * Holds a label, value and palette and, when the composer invokes it with a boxed int, redraws
 * them through one of three composables chosen by kind. The incoming int is only checked for null,
 * and the flags passed on come from the value given at construction.
 */
package app.dashboard;

import androidx.glance.appwidget.protobuf.b1_2;
import runtime.ChangedFlags;
import runtime.Composer;
import app.ui.CardComponentsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback. Kind 0, kind 1 and any other kind each redraw a different composable
 * with the same label, value and palette.
 */
public final class ComposeRenderer implements Function2 {
    public final int kind;
    public final String label;
    public final String value;
    public final Palette palette;
    /**
     * Given at construction; each branch ORs in bit 0 before passing it through
     * updateChangedFlags, so a stored 4 goes in as 5.
     */
    public final int changedFlags;

    public ComposeRenderer(int changedFlags, int kind, String label, String value, Palette palette) {
        this.kind = kind;
        this.label = label;
        this.value = value;
        this.palette = palette;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        Integer changed = (Integer) changedArg;
        // Kind 0 draws through b1_2.m, kind 1 through LabelValue, and every other value through
        // LabelValueRow.
        switch (kind) {
            case 0:
                {
                    changed.intValue();
                    int flags = ChangedFlags.updateChangedFlags(changedFlags | 1);
                    b1_2.m(label, value, palette, composer, flags);
                    break;
                }
            case 1:
                {
                    // Throws NullPointerException if changedArg is null, the same as intValue in case 0.
                    changed.getClass();
                    int flags = ChangedFlags.updateChangedFlags(changedFlags | 1);
                    CardComponentsKt.LabelValue(label, value, palette, composer, flags);
                    break;
                }
            default:
                {
                    changed.getClass();
                    int flags = ChangedFlags.updateChangedFlags(changedFlags | 1);
                    CardComponentsKt.LabelValueRow(label, value, palette, composer, flags);
                    break;
                }
        }
        // Returns Unit from every branch, since Function2 must return a value.
        return Unit.INSTANCE;
    }
}
