package app.dashboard;

import app.ui.CardComponentsKt;
import kotlin.Unit;

/**
 * Re-invokes one of two content functions with the captured arguments: b1_2.c for mode 0,
 * renderButton otherwise.
 */
public final class CardHeaderContent implements d6.e_2 {
    public final int mode;
    public final String label;
    public final long durationMs;
    public final Palette style;
    public final d6.a_2 onClick;
    public final int changedFlags;

    public CardHeaderContent(String str, long j, Palette palette, d6.a_2 action, int i, int i2) {
        this.mode = i2;
        this.label = str;
        this.durationMs = j;
        this.style = palette;
        this.onClick = action;
        this.changedFlags = i;
    }

    @Override // d6.e_2
    public final Object e(Object obj, Object obj2) {
        int i;
        switch (this.mode) {
            case 0:
                u0.o_2 composer = (u0.o_2) obj;
                ((Integer) obj2).intValue();
                // The incoming int is ignored. The stored changedFlags with bit 0 set are
                // forwarded through u0.c_2.v instead.
                i = u0.c_2.v(this.changedFlags | 1);
                androidx.glance.appwidget.protobuf.b1_2.c(this.label, this.durationMs, this.style, this.onClick, composer, i);
                break;
            default:
                u0.o_2 composer2 = (u0.o_2) obj;
                ((Integer) obj2).intValue();
                i = u0.c_2.v(this.changedFlags | 1);
                CardComponentsKt.renderButton(this.label, this.durationMs, this.style, this.onClick, composer2, i);
                break;
        }
        return Unit.INSTANCE;
    }
}
