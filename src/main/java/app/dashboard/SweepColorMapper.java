/*
 * Maps a list index to a colour between the palette's ice dim tone and crimson bright tone, placed
 * by that index's entry in values relative to maxValue.
 */
package app.dashboard;

import java.util.List;
import kotlin.ranges.RangesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class SweepColorMapper implements Function1 {
    public final Object values;
    public final Palette palette;
    public final float maxValue;

    public SweepColorMapper(List values, Palette palette, float maxValue) {
        this.values = values;
        this.palette = palette;
        this.maxValue = maxValue;
    }

    @Override
    public final Object invoke(Object indexArg) {
        Float value = (Float) CollectionsKt.getOrNull((List) this.values, ((Number) indexArg).intValue());
        // An index outside the list or a null entry counts as 0.
        float amount = value != null ? value.floatValue() : 0.0F;
        Palette palette = this.palette;
        long low = palette.tone("ice").dim;
        long high = palette.tone("crimson").bright;
        // With maxValue 200 and a value of 50, the fraction is 0.25. A maxValue of 0.5 is raised
        // to 1, so a value of 0.8 gives 0.8, and any fraction above 1 is clamped to 1.
        float max = this.maxValue;
        // Blend between the two tones by the value's share of the maximum (at least 1).
        long color = n1.m_2.n(low, high, RangesKt.coerceIn(amount / (max < 1.0F ? 1.0F : max), 0.0F, 1.0F));
        return new n1.q(color);
    }
}
