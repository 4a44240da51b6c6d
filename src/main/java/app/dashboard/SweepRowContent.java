/*
 * Draws one row of a sweep list for the item at index. The key at that position in keys is looked
 * up in startValues and endValues, the two results and the sweep bounds go to Native.sweepMatch,
 * and the row shows the key in hex, the start-to-end change and, when sweepMatch returns text,
 * that text as a tag.
 */
package app.dashboard;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.fenmelix.rpmlive.Native;

import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function4;

public final class SweepRowContent extends Lambda implements Function4 {
    public final List keys;
    public final e1.y_2 startValues;
    public final e1.y_2 endValues;
    public final double sweepLow;
    public final double sweepHigh;
    public final Palette palette;

    public SweepRowContent(List keys, e1.y_2 startValues, e1.y_2 endValues, double sweepLow, double sweepHigh,
            Palette palette) {
        super(4);
        this.keys = keys;
        this.startValues = startValues;
        this.endValues = endValues;
        this.sweepLow = sweepLow;
        this.sweepHigh = sweepHigh;
        this.palette = palette;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        g0.c_2 itemScope = (g0.c_2) scopeArg;
        int index = ((Number) indexArg).intValue();
        u0.o_2 composer = (u0.o_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        int dirty;
        // Bits of dirty are filled in only where the caller left them zero in changed: 4 or 2 from
        // composer.h(itemScope), then 32 or 16 from composer.f(index).
        if ((changed & 6) == 0) {
            dirty = (composer.h(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(index) ? 32 : 16;
        }
        // The second argument is false only when dirty has bits 2, 16 and 128 set and bit 1 clear.
        // For example, dirty 18 gives 18 & 0x93 = 18, not 146, so it is true. If composer.L
        // returns false, only composer.O() runs.
        if (composer.L(dirty & 1, (dirty & 0x93) != 146)) {
            // keys.get throws IndexOutOfBoundsException for an index outside keys, and each
            // element must be a Number.
            int key = ((Number) keys.get(index)).intValue();
            composer.T(1077385917);
            // A key missing from startValues or from endValues is shown as 0.
            Integer startBoxed = (Integer) startValues.get(key);
            int start;
            if (startBoxed != null) {
                start = startBoxed;
            } else {
                start = 0;
            }
            Integer endBoxed = (Integer) this.endValues.get(key);
            int end;
            if (endBoxed != null) {
                end = endBoxed;
            } else {
                end = 0;
            }
            // sweepMatch takes end before start. A null or empty result leaves match null, and
            // then no tag is drawn.
            String match = Native.INSTANCE.sweepMatch(end, start, sweepLow, sweepHigh);
            if (match == null || match.length() <= 0) {
                match = null;
            }
            g1.p_2 rowPadding = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.d_2.a, 14,
                    9);
            g1.g_2 centerVertically = g1.c_2.p;
            e0.y0_2 row = e0.w0_2.a(e0.h_2.a, centerVertically, composer, 48);
            int hash = composer.P;
            u0.g1_2 locals = composer.n();
            g1.p_2 materialized = g1.a_2.c(rowPadding, composer);
            d2.f_2.a.getClass();
            d2.d_2 constructor = d2.e_2.b;
            composer.X();
            if (composer.O) {
                composer.m(constructor);
            } else {
                composer.h0();
            }
            u0.c_2.t(d2.e_2.f, row, composer);
            u0.c_2.t(d2.e_2.e, locals, composer);
            d2.c_2 setHash = d2.e_2.g;
            if (composer.O || !Intrinsics.areEqual(composer.I(), hash)) {
                z.g_2.c(hash, composer, hash, setHash);
            }
            u0.c_2.t(d2.e_2.d, materialized, composer);
            // The key is printed as at least six upper-case hex digits, so 2015 becomes "0007DF".
            String hex = String.format("%06X", Arrays.copyOf(new Object[]{Integer.valueOf(key)}, 1));
            Palette palette = this.palette;
            long hexColor = palette.tone("ice").bright;
            long hexSize = androidx.glance.appwidget.protobuf.b1_2.M(13);
            s2.l_2 weight = s2.l_2.l;
            s2.n_2 fontFamily = s2.q.c;
            r0.r1_2.a(hex, null, hexColor, hexSize, weight, fontFamily, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    199680, 0, 130962);
            e0.a_2.d(androidx.compose.foundation.layout.d_2.j(12), composer);
            // Only non-negative differences get an explicit "+": start 3 and end 7 give "3 → 7
            // (+4)", while start 7 and end 3 give "7 → 3  (-4)", with the minus coming from the
            // number itself.
            String delta = start + " \u2192 " + end + "  (" + (end >= start ? "+" : "")
                    + (end - start) + ")";
            long deltaColor = palette.textSecondary;
            long deltaSize = androidx.glance.appwidget.protobuf.b1_2.M(11);
            if (!(1.0F > 0.0)) {
                f0.a_2.a("invalid weight; must be greater than zero");
            }
            r0.r1_2.a(delta, new LayoutWeightElement(1.0F, true), deltaColor, deltaSize, null, fontFamily, 0L, null,
                    0L, 0, false, 0, 0, null, composer, 3072, 0, 130992);
            // The tag uses the palette's mint bright tone and is drawn only when match is
            // non-null; the T and q(false) pair around it runs in the empty case too.
            composer.T(1391286289);
            if (match != null) {
                r0.r1_2.a(match, null, palette.tone("mint").bright, androidx.glance.appwidget.protobuf.b1_2.M(10),
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
            }
            composer.q(false);
            composer.q(true);
            composer.q(false);
        } else {
            composer.O();
        }
        return Unit.INSTANCE;
    }
}
