/*
 * When (changed & 17) == 16 and composer.y() returns true, it calls composer.O() and draws
 * nothing. Otherwise it draws a "Snapshot" section header styled by the palette, followed by one
 * fixed sentence.
 */
package app.dashboard;

import app.ui.CardComponentsKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

/**
 * Fixed explanatory card about the saved snapshot, its text in textColor.
 */
public final class SnapshotCard implements Function3 {
    public final Palette palette;
    /**
     * Passed straight to the text call as its color; the palette is used only for the header.
     */
    public final long textColor;

    public SnapshotCard(Palette palette, long textColor) {
        this.palette = palette;
        this.textColor = textColor;
    }

    @Override // Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        e0.u_2 boxScope = (e0.u_2) scopeArg;
        u0.o_2 composer = (u0.o_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(boxScope, "$this$Card");
        if ((changed & 17) == 16 && composer.y()) {
            composer.O();
        } else {
            CardComponentsKt.SectionHeader("Snapshot", this.palette, composer, 70);
            r0.r1_2.a("Saved to this phone before anything is erased. You can still show a technician exactly what was here.", null, this.textColor, androidx.glance.appwidget.protobuf.b1_2.L(11.5), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
        }
        return Unit.INSTANCE;
    }
}
