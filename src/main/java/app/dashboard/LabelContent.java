/*
 * Draws one section header in a lazy list: invoke ignores its scope and changed arguments and
 * hands the stored label and palette, with the composer, to SectionHeader, then returns Unit.
 */
package app.dashboard;

import app.ui.CardComponentsKt;
import kotlin.jvm.functions.Function3;

/** A lazy-list item: kind 1 is the header of one channel group. */
public final class LabelContent implements Function3<Object, Object, Object, Object> {
    public final int kind;
    public final String label;
    public final Palette palette;

    public LabelContent(int kind, String label, Palette palette) {
        this.kind = kind;
        this.label = label;
        this.palette = palette;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        CardComponentsKt.SectionHeader(label, palette, composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
