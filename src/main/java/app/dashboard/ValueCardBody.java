package app.dashboard;

import kotlin.jvm.functions.Function2;

/**
 * The widget card's body: one column with the reading's title, its value and unit, and whether the
 * reading is live or when it was last seen (StatusColumn).
 */
public final class ValueCardBody implements Function2 {
    public final String title;
    public final boolean fresh;
    public final double at;
    public final double age;
    public final String value;
    public final String unit;

    public ValueCardBody(String title, boolean fresh, double at, double age, String value, String unit) {
        this.title = title;
        this.fresh = fresh;
        this.at = at;
        this.age = age;
        this.value = value;
        this.unit = unit;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        uiadapt.GlanceCallsKt.glanceColumn(null, new StatusColumn(title, fresh, at, age, value, unit), composer);
        return kotlin.Unit.INSTANCE;
    }
}
