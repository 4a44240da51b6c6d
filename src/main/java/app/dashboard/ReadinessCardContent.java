/*
 * Draws the readiness card body from a Readiness snapshot. It draws a header, then a row showing
 * whether the check-engine light is on. Next comes one row per MonitorStatus with a filled or
 * hollow dot, its name and a Ready or Not ready label, and a fixed inspection note ends the card.
 * The palette supplies most colors, while accent colors only the dot of a ready monitor. When the
 * masked changed flags equal 16 and composer.y() is true, nothing is drawn and only composer.O()
 * runs.
 */
package app.dashboard;

import layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.d_2;
import androidx.glance.appwidget.protobuf.b1_2;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

public final class ReadinessCardContent implements Function3 {
    public final long accent;
    public final Palette palette;
    public final Readiness state;

    public ReadinessCardContent(Palette palette, Readiness state, long accent) {
        this.palette = palette;
        this.state = state;
        this.accent = accent;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        e0.u_2 boxScope = (e0.u_2) p1;
        u0.o_2 composer = (u0.o_2) p2;
        int changed = ((Number) p3).intValue();
        Intrinsics.checkNotNullParameter(boxScope, "$this$Card");
        // e.g. changed 17 gives 17 & 17 = 17, not 16, so the card is drawn even when composer.y()
        // is true.
        if ((changed & 17) != 16 || !composer.y()) {
            Palette palette = this.palette;
            long primaryColor = palette.primary;
            long secondaryColor = palette.secondary;
            r0.r1_2.a("READINESS MONITORS", null, primaryColor, b1_2.M(10), s2.l_2.l, null, b1_2.L(1.6d), null, 0L, 0, false, 0, 0, null, composer, 12782598, 0, 130898);
            // Opens the check-engine row; its measure policy, local map and modifier are applied
            // before the row's two texts.
            FillElement fillElement = d_2.a;
            e0.y0_2 measurePolicy = e0.w0_2.a(e0.h_2.a, g1.c_2.o, composer, 0);
            int keyHash = composer.P;
            u0.g1_2 localMap = composer.n();
            g1.p_2 modifier = g1.a_2.c(fillElement, composer);
            d2.f_2.a.getClass();
            d2.d_2 constructor = d2.e_2.b;
            composer.X();
            if (composer.O) {
                composer.m(constructor);
            } else {
                composer.h0();
            }
            u0.c_2.t(d2.e_2.f, measurePolicy, composer);
            u0.c_2.t(d2.e_2.e, localMap, composer);
            d2.c_2 setKeyHash = d2.e_2.g;
            if (composer.O || !Intrinsics.areEqual(composer.I(), keyHash)) {
                z.g_2.c(keyHash, composer, keyHash, setKeyHash);
            }
            u0.c_2.t(d2.e_2.d, modifier, composer);
            long labelColor = palette.text;
            long textSize = b1_2.M(12);
            if (!(1.0f > 0.0f)) {
                f0.a_2.a("invalid weight; must be greater than zero");
            }
            // The label has weight 1 with fill set, so it takes the remaining width and the status
            // text ends up at the row's end.
            r0.r1_2.a("Check engine light", new LayoutWeightElement(1.0f, true), labelColor, textSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131056);
            Readiness readiness = this.state;
            // milOn true shows ON in the secondary color, and false shows off in primary.
            r0.r1_2.a(readiness.milOn ? "ON" : "off", null, readiness.milOn ? secondaryColor : this.palette.primary, b1_2.M(12), s2.l_2.k, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
            composer.q(true);
            composer.T(-234537841);
            // Monitors are drawn in list order. An empty list leaves only the header, the
            // check-engine row and the note.
            Iterator it = readiness.monitors.iterator();
            while (it.hasNext()) {
                MonitorStatus monitorStatus = (MonitorStatus) it.next();
                FillElement fillElement2 = d_2.a;
                g1.g_2 verticalAlignment = g1.c_2.p;
                e0.y0_2 measurePolicy2 = e0.w0_2.a(new e0.e_2(8), verticalAlignment, composer, 54);
                int keyHash2 = composer.P;
                u0.g1_2 localMap2 = composer.n();
                g1.p_2 modifier2 = g1.a_2.c(fillElement2, composer);
                d2.f_2.a.getClass();
                d2.d_2 constructor2 = d2.e_2.b;
                composer.X();
                if (composer.O) {
                    composer.m(constructor2);
                } else {
                    composer.h0();
                }
                u0.c_2.t(d2.e_2.f, measurePolicy2, composer);
                u0.c_2.t(d2.e_2.e, localMap2, composer);
                d2.c_2 setKeyHash2 = d2.e_2.g;
                // The key hash is written when composer.O is set or when the value read by
                // composer.I() differs from this row's composer.P.
                if (composer.O || !Intrinsics.areEqual(composer.I(), keyHash2)) {
                    z.g_2.c(keyHash2, composer, keyHash2, setKeyHash2);
                }
                u0.c_2.t(d2.e_2.d, modifier2, composer);
                // A ready monitor gets ● in the accent color, and any other gets ○ in secondary.
                r0.r1_2.a(monitorStatus.ready ? "●" : "○", null, monitorStatus.ready ? this.accent : secondaryColor, b1_2.M(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                long nameColor = this.palette.text;
                long textSize2 = b1_2.M(12);
                float weight = 1.0f;
                if (!(1.0f > 0.0f)) {
                    f0.a_2.a("invalid weight; must be greater than zero");
                }
                // The weight-1 name fills the middle, so the dot stays left and the status label
                // right.
                r0.r1_2.a(monitorStatus.name, new LayoutWeightElement(weight, true), nameColor, textSize2, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131056);
                // The status word always uses the primary color; only the dot's color follows the
                // ready flag.
                r0.r1_2.a(monitorStatus.ready ? "Ready" : "Not ready", null, this.palette.primary, b1_2.M(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                composer.q(true);
            }
            composer.q(false);
            // The note is drawn for every state, whatever the light or the monitors show.
            r0.r1_2.a("An inspection fails on \"not ready\" even with the light off. Most states allow at most one incomplete monitor.", null, this.palette.muted, b1_2.M(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
            return Unit.INSTANCE;
        }
        composer.O();
        return Unit.INSTANCE;
    }
}
