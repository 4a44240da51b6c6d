package app.dashboard;

import androidx.glance.appwidget.protobuf.b1_2;
import functions.Function2;
import runtime.ChangedFlags;
import runtime.Composer;
import app.ui.CardComponentsKt;
import kotlin.Unit;

/**
 * Recomposition callback. Kind 0, kind 1 and any other kind each redraw a different composable
 * with the same tag, tag2 and content.
 */
public final class ComposeRenderer implements Function2 {
    public final int kind;
    public final String tag;
    public final String tag2;
    public final Palette content;
    public final int value;

    public ComposeRenderer(int value, int kind, String tag, String tag2, Palette content) {
        this.kind = kind;
        this.tag = tag;
        this.tag2 = tag2;
        this.content = content;
        this.value = value;
    }

    @Override
    public final Object proxy(Object a, Object b) {
        int kind = this.kind;
        Composer c = (Composer) a;
        Integer changed = (Integer) b;
        switch (kind) {
            case 0:
                {
                    changed.intValue();
                    // The incoming Integer is only null-checked. The flags always come from the
                    // stored value with its lowest bit set, passed through updateChangedFlags.
                    int temp = ChangedFlags.updateChangedFlags(value | 1);
                    b1_2.m(tag, tag2, content, c, temp);
                    break;
                }
            case 1:
                {
                    // Throws NullPointerException if b is null, the same as intValue in case 0.
                    changed.getClass();
                    int temp = ChangedFlags.updateChangedFlags(value | 1);
                    CardComponentsKt.LabelValue(tag, tag2, content, c, temp);
                    break;
                }
            default:
                {
                    changed.getClass();
                    int temp = ChangedFlags.updateChangedFlags(value | 1);
                    CardComponentsKt.LabelValueRow(tag, tag2, content, c, temp);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
