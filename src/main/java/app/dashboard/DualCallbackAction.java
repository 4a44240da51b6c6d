package app.dashboard;

import kotlin.Unit;

/**
 * Two row composables share this class: $id chooses splitRow or intervalRow, and extra holds a
 * Double or a String to match.
 */
public final class DualCallbackAction implements d6.e_2 {
    public final int $id;
    public final double value;
    public final Palette colors;
    public final String text;
    public final int flags;
    public final Object extra;

    public DualCallbackAction(String str, double value, Double extraValue, Palette palette, int flags) {
        this.$id = 0;
        this.text = str;
        this.value = value;
        this.extra = extraValue;
        this.colors = palette;
        this.flags = flags;
    }

    public DualCallbackAction(String str, String extraText, double value, Palette palette, int flags) {
        this.$id = 1;
        this.text = str;
        this.extra = extraText;
        this.value = value;
        this.colors = palette;
        this.flags = flags;
    }

    @Override
    public final Object e(Object composerObject, Object changedObject) {
        switch (this.$id) {
            case 0: {
                u0.o_2 composer = (u0.o_2) composerObject;
                ((Integer) changedObject).intValue();
                // Passes the stored flags with bit 0 set; the incoming changed value is only
                // unboxed and is not forwarded.
                RunUi.resultRow(
                        this.text,
                        this.value,
                        (Double) this.extra,
                        this.colors,
                        composer,
                        u0.c_2.v(this.flags | 0x1));
                return Unit.INSTANCE;
            }
            // Any $id other than 0 reaches this branch, which casts extra to String.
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
