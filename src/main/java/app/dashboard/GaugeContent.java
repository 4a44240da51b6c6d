/*
 * Composes one dashboard gauge tile inside a constraints-aware box. It derives a drawable width
 * and height from the incoming constraints less 8 units of padding on each side, then asks Native
 * for a text drawing plan and for text metrics. Each result is parsed and cached against the
 * inputs that shape it, so the native calls repeat only on change. The plan feeds a canvas draw
 * block, while the metrics, or height-based fallbacks when they are absent, size the value, label
 * and range texts. Style "arc" stacks value over label in a fixed-width column and puts the range
 * or sample status in a separate full-size box; any other style stacks label, value, range or
 * status and a trailing gap in one column.
 */
package app.dashboard;

import layout.FillElement;

import app.ui.CardComponentsKt;

import com.fenmelix.rpmlive.Native;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class GaugeContent implements Function3 {
    public final DashboardTile tile;
    /**
     * Reading passed to the native plan and formatted for display; when hasValue is false the text
     * shows "--", though the plan still receives this number.
     */
    public final double value;
    public final double reference;
    /**
     * Optional pair whose f and g hold the range start and end as Numbers; null sends NaN for both
     * ends to the native plan.
     */
    public final r5.h_2 range;
    /**
     * Chooses between the formatted value with a range label and the "--" text with the sample
     * status.
     */
    public final boolean hasValue;
    public final int mode;
    public final Sample sample;
    public final Palette palette;

    public GaugeContent(DashboardTile tile, double value, double reference, r5.h_2 range, boolean hasValue, int mode,
            Sample sample, Palette palette) {
        this.tile = tile;
        this.value = value;
        this.reference = reference;
        this.range = range;
        this.hasValue = hasValue;
        this.mode = mode;
        this.sample = sample;
        this.palette = palette;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        g1.f_2 horizontalAlignment = g1.c_2.s;
        androidx.compose.foundation.layout.c_2 scope = (androidx.compose.foundation.layout.c_2) scopeArg;
        u0.o_2 composer = (u0.o_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        DashboardTile tile = this.tile;
        String unit = tile.unit;
        String style = tile.style;
        Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
        long constraints = scope.b;
        a3.c_2 density = scope.a;
        // Unless bits 6 of changed already carry the scope's state, 4 is or'ed in when
        // composer.h(scope) is true and 2 otherwise. The body is skipped only when bits 0x13 then
        // equal 18 and composer.y() holds; for example, changed 0x10 with h false gives 0x12,
        // which is 18.
        if ((((changed & 6) == 0 ? changed | (composer.h(scope) ? 4 : 2) : changed) & 0x13) == 18 && composer.y()) {
            composer.O();
        } else {
            a3.c_2 localDensity = (a3.c_2) composer.l(e2.q1_2.h);
            float padding = 8;
            boolean hasMaxWidth = a3.a_2.d(constraints);
            float infinity = Float.POSITIVE_INFINITY;
            // Unbounded constraints give infinity, which stays infinite after the padding is
            // subtracted.
            float maxWidth = hasMaxWidth ? density.l0(a3.a_2.h(constraints)) : Float.POSITIVE_INFINITY;
            float doublePadding = 2 * padding;
            float width = maxWidth - doublePadding;
            // Width and height are clamped to at least 1: a bounded max of 200 from l0 gives 184,
            // while 10 gives -6, which becomes 1.
            if (width < 1.0F) {
                width = 1.0F;
            }
            float height = (a3.a_2.c(constraints) ? density.l0(a3.a_2.g(constraints)) : infinity) - doublePadding;
            if (height < 1.0F) {
                height = 1.0F;
            }
            composer.T(-1224400529);
            boolean tileChanged = composer.h(tile);
            double value = this.value;
            // Combined with | rather than || so every composer.d, e and h call runs on each pass,
            // keeping the sequence of composer calls the same whatever changed first.
            boolean inputsChanged = tileChanged | composer.d(value) | composer.e(width) | composer.e(height)
                    | composer.d(reference);
            r5.h_2 range = this.range;
            boolean planChanged = inputsChanged | composer.h(range);
            Object plan = composer.I();
            Sample sample = this.sample;
            u0.r0_2 empty = u0.l_2.a;
            // The plan is rebuilt only when one of its inputs changed or the stored slot still
            // holds empty, then written back with composer.e0; otherwise the list from the
            // previous pass is reused.
            if (planChanged || plan == empty) {
                Native nativeLib = Native.INSTANCE;
                int tileId = tile.index;
                double rangeStart = range != null ? ((Number) range.f).doubleValue() : Double.NaN;
                double rangeEnd = range != null ? ((Number) range.g).doubleValue() : Double.NaN;
                double widthValue = width;
                double heightValue = height;
                boolean hasSample = sample != null;
                String planText = nativeLib.gaugePlan(mode, tileId, this.value, rangeStart, rangeEnd, widthValue,
                        heightValue, reference, hasSample);
                // Null or empty plan text falls back to CollectionsKt.emptyList(), so the draw block always
                // receives a list.
                if (planText != null && planText.length() != 0) {
                    // Items for which the l6.j_2(11) mapper yields null are dropped before the
                    // sequence is collected into a list.
                    plan = SequencesKt.toList(SequencesKt.mapNotNull(new l6.k_2(1, planText), new l6.j_2(11)));
                } else {
                    plan = CollectionsKt.emptyList();
                }
                composer.e0(plan);
            }
            List planItems = (List) plan;
            composer.q(false);
            composer.T(-1633490746);
            // Metrics depend only on width and height, so a new value, tile or range reuses them.
            boolean sizeChanged = composer.e(width) | composer.e(height);
            Object metricsValue = composer.I();
            if (sizeChanged || metricsValue == empty) {
                String metricsText = Native.INSTANCE.gaugeMetrics(width, height);
                if (metricsText != null) {
                    // Splits on single spaces and skips parts that are not floats, including the
                    // empty strings left by doubled spaces; "1 2 x 3 4 5 6 7" still yields seven
                    // numbers. Fewer than seven gives null, so every size below uses its fallback,
                    // and numbers past the seventh are ignored.
                    Iterable parts = StringsKt.split(metricsText, new String[]{" "}, false, 0);
                    ArrayList numbers = new ArrayList<>();
                    for (String part : (Iterable<String>) parts) {
                        Float number = StringsKt.toFloatOrNull(part);
                        if (number != null) {
                            numbers.add(number);
                        }
                    }
                    if (numbers.size() < 7) {
                        metricsValue = null;
                    } else {
                        // The first seven parsed numbers fill the Metrics constructor in order.
                        metricsValue = new Metrics(((Number) numbers.get(0)).floatValue(),
                                ((Number) numbers.get(1)).floatValue(), ((Number) numbers.get(2)).floatValue(),
                                ((Number) numbers.get(3)).floatValue(), ((Number) numbers.get(4)).floatValue(),
                                ((Number) numbers.get(5)).floatValue(), ((Number) numbers.get(6)).floatValue());
                    }
                } else {
                    metricsValue = null;
                }
                composer.e0(metricsValue);
            }
            Metrics metrics = (Metrics) metricsValue;
            composer.q(false);
            FillElement fillMaxSize = androidx.compose.foundation.layout.d_2.c;
            g1.p_2 canvasModifier = androidx.compose.foundation.layout.a_2.g(fillMaxSize, padding);
            composer.T(-1633490746);
            // The draw block is rebuilt when the local density or the plan list changes, so it
            // always holds the current plan.
            boolean drawChanged = composer.h(localDensity) | composer.j(planItems);
            Object onDraw = composer.I();
            if (drawChanged || onDraw == empty) {
                onDraw = new p6.d_2(5, localDensity, planItems);
                composer.e0(onDraw);
            }
            Function1 drawBlock = (Function1) onDraw;
            composer.q(false);
            r3.a_2.a(canvasModifier, drawBlock, composer, 6);
            boolean hasValue = this.hasValue;
            String valueText;
            if (hasValue) {
                valueText = tile.format(value);
            } else {
                valueText = "--";
            }
            composer.T(1849434622);
            Object toSp = composer.I();
            // Created once, while the slot is empty, and never replaced, since it depends on no
            // input.
            if (toSp == empty) {
                toSp = new l6.j_2(12);
                composer.e0(toSp);
            }
            Function1 spOf = (Function1) toSp;
            composer.q(false);
            String label = tile.label;
            // Only the exact, case-sensitive style "arc" takes the arc layout; any other style,
            // the empty string included, takes the bar layout.
            boolean arc = style.equals("arc");
            Palette palette = this.palette;
            float defaultSize = 10.0F;
            if (arc) {
                composer.T(-2061966166);
                // Text column width is metrics.arcTextWidth, or 74% of width without metrics: a
                // width of 184 gives 136.16.
                g1.p_2 arcModifier = androidx.compose.foundation.layout.d_2.j(metrics != null ? metrics.arcTextWidth : width * 0.74F);
                e0.t_2 columnPolicy = e0.r_2.a(e0.h_2.c, horizontalAlignment, composer, 48);
                int compositeKey = composer.P;
                u0.g1_2 locals = composer.n();
                g1.p_2 materialized = g1.a_2.c(arcModifier, composer);
                d2.f_2.a.getClass();
                d2.d_2 nodeFactory = d2.e_2.b;
                composer.X();
                // The node setup from composer.X() to the materialized modifier runs in the same
                // order in all three layouts here; the composite key is applied only when
                // composer.O holds or the stored key differs from composer.P.
                if (composer.O) {
                    composer.m(nodeFactory);
                } else {
                    composer.h0();
                }
                u0.c_2.t(d2.e_2.f, columnPolicy, composer);
                u0.c_2.t(d2.e_2.e, locals, composer);
                d2.c_2 setCompositeKey = d2.e_2.g;
                if (composer.O || !Intrinsics.areEqual(composer.I(), compositeKey)) {
                    z.g_2.c(compositeKey, composer, compositeKey, setCompositeKey);
                }
                u0.c_2.t(d2.e_2.d, materialized, composer);
                // Without metrics, the arc value size is 0.215 of height: 43 for a height of 200.
                CardComponentsKt.valueReadout(valueText, unit,
                        ((a3.o_2) spOf.invoke(metrics != null ? metrics.arcValue : 0.215F * height)).a, this.hasValue,
                        palette, composer, 32768);
                // Locale.ROOT keeps uppercasing independent of the device locale, so rules such as
                // the Turkish dotted i never apply.
                String upperLabel = label.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperLabel, "toUpperCase(...)");
                r0.r1_2.a(upperLabel, null, palette.labelColor,
                        ((a3.o_2) spOf.invoke(metrics != null ? metrics.arcLabel : 10.0F)).a, s2.l_2.l, null,
                        androidx.glance.appwidget.protobuf.b1_2.L(1.2), new z2.k_2(3), 0L, 0, false, 1, 0, null, composer,
                        12779520, 3072, 122194);
                composer.q(true);
                composer.q(false);
            } else {
                composer.T(-2061201675);
                e0.i0_2 arrangement = e0.h_2.a;
                e0.t_2 columnPolicy = e0.r_2.a(new e0.e_2(1), horizontalAlignment, composer, 54);
                int compositeKey = composer.P;
                u0.g1_2 locals = composer.n();
                g1.m_2 modifierCompanion = g1.m_2.a;
                g1.p_2 materialized = g1.a_2.c(modifierCompanion, composer);
                d2.f_2.a.getClass();
                d2.d_2 nodeFactory = d2.e_2.b;
                composer.X();
                if (composer.O) {
                    composer.m(nodeFactory);
                } else {
                    composer.h0();
                }
                u0.c_2.t(d2.e_2.f, columnPolicy, composer);
                u0.c_2.t(d2.e_2.e, locals, composer);
                d2.c_2 setCompositeKey = d2.e_2.g;
                if (composer.O || !Intrinsics.areEqual(composer.I(), compositeKey)) {
                    z.g_2.c(compositeKey, composer, compositeKey, setCompositeKey);
                }
                u0.c_2.t(d2.e_2.d, materialized, composer);
                String upperLabel = label.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperLabel, "toUpperCase(...)");
                r0.r1_2.a(upperLabel, null, palette.labelColor,
                        ((a3.o_2) spOf.invoke(metrics != null ? metrics.barLabel : 10.0F)).a, s2.l_2.l, null,
                        androidx.glance.appwidget.protobuf.b1_2.L(1.2), null, 0L, 0, false, 1, 0, null, composer, 12779520,
                        3072, 122706);
                // Without metrics, the bar value size is 0.34 of height: 68 for a height of 200.
                long valueSize = ((a3.o_2) spOf.invoke(metrics != null ? metrics.barValue : 0.34F * height)).a;
                boolean live = this.hasValue;
                CardComponentsKt.valueReadout(valueText, unit, valueSize, live, palette, composer, 32768);
                // A live reading shows the range label, sized by barExtremes or 10; otherwise the
                // sample status is shown, with sample passed as is, null included.
                if (live) {
                    composer.T(-1025373646);
                    long rangeSize = ((a3.o_2) spOf.invoke(metrics != null ? metrics.barExtremes : 10.0F)).a;
                    CardComponentsKt.rangeLabel(tile, this.range, rangeSize, palette, composer, 33152);
                    composer.q(false);
                } else {
                    composer.T(-1025258016);
                    CardComponentsKt.sampleStatus(sample, palette, composer, 64);
                    composer.q(false);
                }
                // Trailing element sized to 22% of height: 44 for a height of 200.
                e0.a_2.d(androidx.compose.foundation.layout.d_2.b(modifierCompanion, 0.22F * height), composer);
                composer.q(true);
                composer.q(false);
            }
            // The arc style needs this second full-size box because its column holds only the
            // value and label; the bar style already showed the range or status inside its column.
            if (style.equals("arc")) {
                g1.p_2 rangeModifier = androidx.compose.foundation.layout.a_2.k(fillMaxSize, 0.0F, 0.0F, 0.0F, 4, 7);
                b2.g0_2 boxPolicy = e0.m_2.d(g1.c_2.m, false);
                int compositeKey = composer.P;
                u0.g1_2 locals = composer.n();
                g1.p_2 materialized = g1.a_2.c(rangeModifier, composer);
                d2.f_2.a.getClass();
                d2.d_2 nodeFactory = d2.e_2.b;
                composer.X();
                if (composer.O) {
                    composer.m(nodeFactory);
                } else {
                    composer.h0();
                }
                u0.c_2.t(d2.e_2.f, boxPolicy, composer);
                u0.c_2.t(d2.e_2.e, locals, composer);
                d2.c_2 setCompositeKey = d2.e_2.g;
                if (composer.O || !Intrinsics.areEqual(composer.I(), compositeKey)) {
                    z.g_2.c(compositeKey, composer, compositeKey, setCompositeKey);
                }
                u0.c_2.t(d2.e_2.d, materialized, composer);
                if (hasValue) {
                    composer.T(-1130453956);
                    // Without metrics, the arc range text uses defaultSize, 10.
                    long rangeSize = ((a3.o_2) spOf.invoke(metrics != null ? metrics.arcExtremes : defaultSize)).a;
                    CardComponentsKt.rangeLabel(tile, this.range, rangeSize, palette, composer, 33152);
                    composer.q(false);
                } else {
                    composer.T(-1130338326);
                    CardComponentsKt.sampleStatus(sample, palette, composer, 64);
                    composer.q(false);
                }
                composer.q(true);
            }
        }
        return Unit.INSTANCE;
    }
}
