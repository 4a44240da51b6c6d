package app.dashboard;

import app.ui.CardComponentsKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fixed explanatory card about the saved snapshot. The long field is used as the text color.
 */
public final class SnapshotCard implements d6.f_2 {
    public final Palette details;
    public final long modifier;

    public SnapshotCard(Palette palette, long j) {
        this.details = palette;
        this.modifier = j;
    }

    @Override // d6.f_2
    public final Object d(Object obj, Object obj2, Object obj3) {
        e0.u_2 boxScope = (e0.u_2) obj;
        u0.o_2 composer = (u0.o_2) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(boxScope, "$this$Card");
        if ((intValue & 17) == 16 && composer.y()) {
            composer.O();
        } else {
            CardComponentsKt.SectionHeader("Snapshot", this.details, composer, 70);
            // modifier is passed where the other cards pass a palette color.
            r0.r1_2.a("Saved to this phone before anything is erased. You can still show a technician exactly what was here.", null, this.modifier, androidx.glance.appwidget.protobuf.b1_2.L(11.5), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
        }
        return Unit.INSTANCE;
    }
}
