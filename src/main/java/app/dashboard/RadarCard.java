/*
 * Draws the body of a chart card from a list of timed samples and an optional low/high range. With
 * at least two samples and a range it lays out a header row holding the high bound, a chart whose
 * drawer is rebuilt only when its inputs change, a footer row holding the low bound and the time
 * span, and a row of LOW, HIGH and RANGE statistics. Otherwise it shows a fixed-height box whose
 * message depends on whether the view model is connected. The cursor channel, when present, sets
 * the number of decimals used for every figure.
 */
package app.dashboard;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/* Card body: a chart of the recent samples with its bounds, time span and LOW/HIGH/RANGE stats,
   or a placeholder while fewer than two samples exist. */
public final class RadarCard implements Function3 {

    /**
     * Each element of entries is read as a pair whose f is a time offset and whose g is a sample
     * value; range carries the low bound in f and the high bound in g.
     */
    public RadarCard(List entries, r5.h_2 range, Channel cursor, Palette palette, CarViewModel viewModel) {
        this.entries = entries;
        this.range = range;
        this.cursor = cursor;
        this.palette = palette;
        this.viewModel = viewModel;
    }

    public final List entries;
    public final r5.h_2 range;
    public final Channel cursor;
    public final Palette palette;
    public final CarViewModel viewModel;

    @Override
    public final Object invoke(Object scope, Object composerObject, Object changedFlags) {
        u0.o_2 composer = (u0.o_2) composerObject;
        int changed = ((Number) changedFlags).intValue();
        g1.g_2 verticalCenter = g1.c_2.o;
        // Content is emitted only when the changed flags masked with 0x11 differ from 16 or
        // composer.y() returns false; otherwise the method just calls composer.O() and returns.
        if ((changed & 0x11) == 16 && composer.y()) {
            composer.O();
        } else {
            List points = entries;
            int size = points.size();
            CarViewModel viewModel = this.viewModel;
            Palette palette = this.palette;
            r5.h_2 range;
            // Both conditions are needed: a single sample gives no span to plot, and without a
            // range the chart has no bounds. For example, one sample or a null range both fall
            // through to the placeholder.
            if (size >= 2 && (range = this.range) != null) {
                composer.T(-908039490);
                // The low and high bounds come from the range pair and not from the samples, so
                // the axis labels can differ from the LOW and HIGH statistics computed further
                // down.
                double low = ((Number) range.f).doubleValue();
                double high = ((Number) range.g).doubleValue();
                e0.i0_2 startArrangement = e0.h_2.a;
                e0.y0_2 headerPolicy = e0.w0_2.a(startArrangement, verticalCenter, composer, 0);
                int headerKeyHash = composer.P;
                u0.g1_2 headerLocals = composer.n();
                g1.m_2 modifierCompanion = g1.m_2.a;
                g1.p_2 headerModifier = g1.a_2.c(modifierCompanion, composer);
                d2.d_2 nodeFactory = d2.e_2.b;
                composer.X();
                if (composer.O) {
                    composer.m(nodeFactory);
                } else {
                    composer.h0();
                }
                d2.c_2 setMeasurePolicy = d2.e_2.f;
                u0.c_2.t(setMeasurePolicy, headerPolicy, composer);
                d2.c_2 setLocals = d2.e_2.e;
                u0.c_2.t(setLocals, headerLocals, composer);
                d2.c_2 setKeyHash = d2.e_2.g;
                // The key hash is written only when composer.O is set or the stored value differs
                // from it, so an unchanged row skips that write.
                if (composer.O || !Intrinsics.areEqual(composer.I(), headerKeyHash)) {
                    z.g_2.c(headerKeyHash, composer, headerKeyHash, setKeyHash);
                }
                d2.c_2 setModifier = d2.e_2.d;
                u0.c_2.t(setModifier, headerModifier, composer);
                Channel channel = cursor;
                // Uses the cursor's decimals, or 1 when there is no cursor. For example, a high of
                // 6.25 with 1 decimal is formatted through J with a precision of 1.
                String highText = androidx.glance.appwidget.protobuf.b1_2.J(high, channel != null ? channel.decimals : 1);
                long highColor = palette.labelColor;
                long highSize = androidx.glance.appwidget.protobuf.b1_2.M(9);
                s2.n_2 monospace = s2.q.c;
                r0.r1_2.a(highText, null, highColor, highSize, null, monospace, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        3072, 0, 130994);
                composer.q(true);
                g1.p_2 chartModifier = androidx.compose.foundation.layout.d_2.b(androidx.compose.foundation.layout.d_2.a, 200);
                composer.T(-1224400529);
                // Each input is combined with a non-short-circuit OR, so every comparison call
                // runs on every pass. The drawer is rebuilt if any one of the six inputs changed,
                // or if nothing has been remembered yet.
                boolean invalid = composer.d(high) | composer.d(low) | composer.j(points) | composer.j(channel)
                        | composer.j(palette) | composer.j(viewModel);
                Object remembered = composer.I();
                if (invalid || remembered == u0.l_2.a) {
                    // The drawer captures high, low, entries, cursor, palette and viewModel, which
                    // are the same six values checked above; any new input the drawer reads must
                    // also be added to that check, or a stale drawer would be reused.
                    ChartCanvasDrawer drawer = new ChartCanvasDrawer(high, low, entries, cursor, palette, viewModel);
                    composer.e0(drawer);
                    remembered = drawer;
                }
                Function1 onDraw = (Function1) remembered;
                composer.q(false);
                r3.a_2.a(chartModifier, onDraw, composer, 6);
                e0.y0_2 footerPolicy = e0.w0_2.a(startArrangement, verticalCenter, composer, 0);
                int footerKeyHash = composer.P;
                u0.g1_2 footerLocals = composer.n();
                g1.p_2 footerModifier = g1.a_2.c(modifierCompanion, composer);
                composer.X();
                if (composer.O) {
                    composer.m(nodeFactory);
                } else {
                    composer.h0();
                }
                u0.c_2.t(setMeasurePolicy, footerPolicy, composer);
                u0.c_2.t(setLocals, footerLocals, composer);
                if (composer.O || !Intrinsics.areEqual(composer.I(), footerKeyHash)) {
                    z.g_2.c(footerKeyHash, composer, footerKeyHash, setKeyHash);
                }
                u0.c_2.t(setModifier, footerModifier, composer);
                r0.r1_2.a(androidx.glance.appwidget.protobuf.b1_2.J(low, channel != null ? channel.decimals : 1), null,
                        palette.labelColor, androidx.glance.appwidget.protobuf.b1_2.M(9), null, monospace, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 3072, 0, 130994);
                if (!(1.0F > 0.0)) {
                    f0.a_2.a("invalid weight; must be greater than zero");
                }
                e0.a_2.d(new LayoutWeightElement(1.0F, true), composer);
                // The span label negates the first sample's time offset and formats it with zero
                // decimals. For example, a first offset of -30.0 produces "30s ago → now", so the
                // first entry is taken to be the oldest sample.
                String spanText = androidx.glance.appwidget.protobuf.b1_2.J(-((Number) ((r5.h_2) CollectionsKt.first(points)).f)
                        .doubleValue(), 0).concat("s ago \u2192 now");
                long spanColor = palette.labelColor;
                long spanSize = androidx.glance.appwidget.protobuf.b1_2.M(9);
                r0.r1_2.a(spanText, null, spanColor, spanSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072,
                        0, 131058);
                composer.q(true);
                // Copies every sample's g value into a list of doubles, which is the source for
                // all three statistics.
                ArrayList<Double> values = new ArrayList<>(s5.l_2.A(points));
                for (r5.h_2 point : (Iterable<r5.h_2>) points) {
                    values.add(Double.valueOf(((Number) point.g).doubleValue()));
                }
                // Uses the same decimals rule as the bound labels, so the statistics and the axis
                // labels are formatted with the same precision.
                int decimals = channel != null ? channel.decimals : 1;
                e0.e_2 spacing = new e0.e_2(18);
                g1.p_2 statsModifier = androidx.compose.foundation.layout.a_2.k(modifierCompanion, 0.0F, 6, 0.0F, 0.0F, 13);
                e0.y0_2 statsPolicy = e0.w0_2.a(spacing, verticalCenter, composer, 6);
                int statsKeyHash = composer.P;
                u0.g1_2 statsLocals = composer.n();
                g1.p_2 statsMaterialized = g1.a_2.c(statsModifier, composer);
                d2.d_2 statsFactory = d2.e_2.b;
                composer.X();
                if (composer.O) {
                    composer.m(statsFactory);
                } else {
                    composer.h0();
                }
                u0.c_2.t(d2.e_2.f, statsPolicy, composer);
                u0.c_2.t(d2.e_2.e, statsLocals, composer);
                d2.c_2 statsSetKeyHash = d2.e_2.g;
                if (composer.O || !Intrinsics.areEqual(composer.I(), statsKeyHash)) {
                    z.g_2.c(statsKeyHash, composer, statsKeyHash, statsSetKeyHash);
                }
                u0.c_2.t(d2.e_2.d, statsMaterialized, composer);
                composer.T(920248711);
                r5.h_2[] stats = new r5.h_2[3];
                // Because this branch requires at least two samples, the list is never empty here.
                // For values 2.0, 5.5 and 3.0 the statistics are LOW 2.0, HIGH 5.5 and RANGE 3.5.
                Double min = CollectionsKt.minOrNull(values);
                stats[0] = new r5.h_2("LOW", min);
                Double max = CollectionsKt.maxOrNull(values);
                stats[1] = new r5.h_2("HIGH", max);
                Double spread = CollectionsKt.maxOrNull(values) - CollectionsKt.minOrNull(values);
                stats[2] = new r5.h_2("RANGE", spread);
                // Each statistic becomes its own column, with a small label above a larger
                // monospaced value coloured with the palette's valueColor.
                for (r5.h_2 stat : CollectionsKt.listOf(stats)) {
                    String label = (String) stat.f;
                    double value = ((Number) stat.g).doubleValue();
                    e0.t_2 columnPolicy = e0.r_2.a(e0.h_2.c, g1.c_2.r, composer, 0);
                    int columnKeyHash = composer.P;
                    u0.g1_2 columnLocals = composer.n();
                    g1.p_2 columnModifier = g1.a_2.c(modifierCompanion, composer);
                    d2.d_2 columnFactory = d2.e_2.b;
                    composer.X();
                    if (composer.O) {
                        composer.m(columnFactory);
                    } else {
                        composer.h0();
                    }
                    u0.c_2.t(d2.e_2.f, columnPolicy, composer);
                    u0.c_2.t(d2.e_2.e, columnLocals, composer);
                    d2.c_2 columnSetKeyHash = d2.e_2.g;
                    if (composer.O || !Intrinsics.areEqual(composer.I(), columnKeyHash)) {
                        z.g_2.c(columnKeyHash, composer, columnKeyHash, columnSetKeyHash);
                    }
                    u0.c_2.t(d2.e_2.d, columnModifier, composer);
                    r0.r1_2.a(label, null, palette.labelColor, androidx.glance.appwidget.protobuf.b1_2.M(9), s2.l_2.l, null,
                            0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
                    r0.r1_2.a(androidx.glance.appwidget.protobuf.b1_2.J(value, decimals), null, palette.valueColor,
                            androidx.glance.appwidget.protobuf.b1_2.M(14), null, monospace, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 3072, 0, 130994);
                    composer.q(true);
                }
                composer.q(false);
                composer.q(true);
                composer.q(false);
            } else {
                composer.T(-908484526);
                // The placeholder box is given a size of 220, unlike the chart's 200, and its
                // message is centred inside it.
                g1.p_2 placeholderModifier = androidx.compose.foundation.layout.d_2.b(androidx.compose.foundation.layout.d_2.a, 220);
                b2.g0_2 boxPolicy = e0.m_2.d(g1.c_2.j, false);
                int boxKeyHash = composer.P;
                u0.g1_2 boxLocals = composer.n();
                g1.p_2 boxModifier = g1.a_2.c(placeholderModifier, composer);
                d2.d_2 boxFactory = d2.e_2.b;
                composer.X();
                if (composer.O) {
                    composer.m(boxFactory);
                } else {
                    composer.h0();
                }
                u0.c_2.t(d2.e_2.f, boxPolicy, composer);
                u0.c_2.t(d2.e_2.e, boxLocals, composer);
                d2.c_2 boxSetKeyHash = d2.e_2.g;
                if (composer.O || !Intrinsics.areEqual(composer.I(), boxKeyHash)) {
                    z.g_2.c(boxKeyHash, composer, boxKeyHash, boxSetKeyHash);
                }
                u0.c_2.t(d2.e_2.d, boxModifier, composer);
                // While connected, samples are still arriving, so the box shows a progress
                // message; when disconnected it asks the user to connect.
                r0.r1_2.a(viewModel.isConnected() ? "Collecting\u2026" : "Connect to see this move.", null, palette.labelColor,
                        androidx.glance.appwidget.protobuf.b1_2.M(12), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 3072, 0, 131058);
                composer.q(true);
                composer.q(false);
            }
        }
        return Unit.INSTANCE;
    }
}
