/*
 * Deferred composable call that renders a result row or an interval row from values captured at
 * construction, once a composer is supplied; the constructor that ran fixes variant and so how
 * extra is cast back.
 */
package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two row composables share this class: variant chooses splitRow or intervalRow, and extra holds a
 * Double or a String to match.
 */
public final class DualCallbackAction implements Function2 {
    public final int variant;
    public final double value;
    public final Palette colors;
    public final String text;
    public final int flags;
    public final Object extra;

    /**
     * Variant 0 constructor; its Double extra is what case 0 casts back before calling resultRow.
     */
    public DualCallbackAction(String text, double value, Double extra, Palette colors, int flags) {
        this.variant = 0;
        this.text = text;
        this.value = value;
        this.extra = extra;
        this.colors = colors;
        this.flags = flags;
    }

    /**
     * Variant 1 constructor; its String extra is what the default branch casts back before calling
     * intervalRow.
     */
    public DualCallbackAction(String text, String extra, double value, Palette colors, int flags) {
        this.variant = 1;
        this.text = text;
        this.extra = extra;
        this.value = value;
        this.colors = colors;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0: {
                u0.o_2 composer = (u0.o_2) composerObject;
                ((Integer) changedObject).intValue();
                RunUi.resultRow(
                        this.text,
                        this.value,
                        (Double) this.extra,
                        this.colors,
                        composer,
                        u0.c_2.v(this.flags | 0x1));
                return Unit.INSTANCE;
            }
            // Any variant other than 0 reaches this branch, which casts extra to String.
            default: {
                u0.o_2 composer = (u0.o_2) composerObject;
                ((Integer) changedObject).intValue();
                RunUi.intervalRow(
                        this.text,
                        (String) this.extra,
                        this.value,
                        this.colors,
                        composer,
                        u0.c_2.v(this.flags | 0x1));
                return Unit.INSTANCE;
            }
        }
    }
}
