/*
 * Forwards the stored label, duration, palette and click handler to one of two calls, chosen by
 * mode. Mode 0 passes them to androidx.glance.appwidget.protobuf.b1_2.c, and any other mode passes
 * them to CardComponentsKt.renderButton. Unit is always returned.
 */
package app.dashboard;

import app.ui.CardComponentsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CardHeaderContent implements Function2 {
    public final int mode;
    public final String label;
    public final long durationMs;
    public final Palette style;
    public final Function0 onClick;
    public final int changedFlags;

    public CardHeaderContent(String label, long durationMs, Palette style, Function0 onClick, int changedFlags, int mode) {
        this.mode = mode;
        this.label = label;
        this.durationMs = durationMs;
        this.style = style;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override // Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int changed;
        switch (this.mode) {
            case 0:
                u0.o_2 composer = (u0.o_2) composerArg;
                ((Integer) changedArg).intValue();
                // In both branches the flags come from the stored changedFlags with bit 0 set and
                // passed through u0.c_2.v, not from changedArg, which is only unboxed.
                changed = u0.c_2.v(this.changedFlags | 1);
                androidx.glance.appwidget.protobuf.b1_2.c(this.label, this.durationMs, this.style, this.onClick, composer, changed);
                break;
            default:
                u0.o_2 composer2 = (u0.o_2) composerArg;
                ((Integer) changedArg).intValue();
                changed = u0.c_2.v(this.changedFlags | 1);
                CardComponentsKt.renderButton(this.label, this.durationMs, this.style, this.onClick, composer2, changed);
                break;
        }
        return Unit.INSTANCE;
    }
}
