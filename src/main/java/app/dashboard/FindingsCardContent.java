/*
 * Builds the body of a findings card: a header, then either a placeholder or one text row for each
 * non-blank line that Native.knockFindings returns for findingsKey, then a footer with the sample
 * count. Every colour comes from palette, and a composer.T call and a composer.q(false) call
 * bracket whichever branch runs.
 */
package app.dashboard;

import com.fenmelix.rpmlive.Native;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

public final class FindingsCardContent implements Function3 {
    public final Palette palette;
    public final int findingsKey;
    public final int sampleCount;

    public FindingsCardContent(Palette palette, int findingsKey, int sampleCount) {
        this.palette = palette;
        this.findingsKey = findingsKey;
        this.sampleCount = sampleCount;
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        e0.u_2 cardScope = (e0.u_2) o1;
        u0.o_2 composer = (u0.o_2) o2;
        int changed = ((Number) o3).intValue();
        Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
        // When changed masked with 0x11 equals 16 and composer.y() is true, only composer.O() runs
        // and nothing is emitted; with changed 16 and y() false, the card is still drawn.
        if ((changed & 0x11) == 16 && composer.y()) {
            composer.O();
        } else {
            Palette palette = this.palette;
            r0.r1_2.a("FINDINGS", null, palette.textSecondary, androidx.glance.appwidget.protobuf.b1_2.M(10),
                    s2.l_2.l, null, androidx.glance.appwidget.protobuf.b1_2.L(1.6), null, 0L, 0, false, 0, 0, null,
                    composer, 12782598, 0, 130898);
            String findings = Native.INSTANCE.knockFindings(findingsKey);
            // A null result is treated as empty, so it takes the placeholder branch.
            if (findings == null) {
                findings = "";
            }
            if (StringsKt.isBlank(findings)) {
                composer.T(-1118286047);
                r0.r1_2.a("Nothing recorded yet. This fills in as you drive.", null, palette.textMuted,
                        androidx.glance.appwidget.protobuf.b1_2.M(12), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 3078, 0, 131058);
                composer.q(false);
            } else {
                composer.T(-1118124537);
                // Splitting on "\n" keeps empty and whitespace-only pieces, which the filter below
                // drops; "a\n\n  \nb" gives the two rows "a" and "b".
                Iterable lines = StringsKt.split(findings, new String[]{"\n"}, false, 0);
                ArrayList nonBlank = new ArrayList<>();
                for (Object line : lines) {
                    if (!StringsKt.isBlank((String) line)) {
                        nonBlank.add(line);
                    }
                }
                int size = nonBlank.size();
                for (int i = 0; i < size; i++) {
                    r0.r1_2.a((String) nonBlank.get(i), null, palette.textPrimary,
                            androidx.glance.appwidget.protobuf.b1_2.M(12), null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 3072, 0, 131058);
                }
                composer.q(false);
            }
            // The footer is drawn in both branches, for example "42 samples", and does not depend
            // on the findings text.
            r0.r1_2.a(sampleCount + " samples", null, palette.textMuted, androidx.glance.appwidget.protobuf.b1_2.M(10),
                    null, s2.q.c, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 130994);
        }
        return Unit.INSTANCE;
    }
}
