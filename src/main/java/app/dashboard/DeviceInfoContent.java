package app.dashboard;

import app.ui.CardComponentsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeviceInfoContent
implements Function2 {
    public final String label;
    public final String value;
    public final long color;
    public final boolean emphasized;
    public final Palette palette;

    /**
     * Captures the LabeledRow arguments so that invoke can draw the row again with any composer. The
     * changed argument is not kept.
     */
    public DeviceInfoContent(String label, String value, long color, boolean emphasized, Palette palette, int changed) {
        this.label = label;
        this.value = value;
        this.color = color;
        this.emphasized = emphasized;
        this.palette = palette;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        u0.o_2 composer = (u0.o_2)composerArg;
        // The flags come from the constant 32769, not from any field.
        int changed = u0.c_2.v(32769);
        CardComponentsKt.LabeledRow(label, value, color, emphasized, palette, composer, changed);
        return Unit.INSTANCE;
    }
}
