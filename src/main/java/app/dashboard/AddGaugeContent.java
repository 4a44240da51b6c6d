/*
 * Lays out the add-gauge card each time it is called. The card column's modifier is chained from
 * the shared fill element, and a caption, a search field and a list are placed in it in that
 * order. The field's text is read from search, and its change handler is a ModeCallback over that
 * same holder. The list content is a LazyListContent2 built from the captured gauges, viewModel,
 * channelIndex, page, onAddGauge and palette. The stored content is reused until one of its
 * compared inputs changes. selectedChannels and pendingDelete only reach the list content, cast to
 * runtime.MutableState.
 */
package app.dashboard;

import layout.FillElement;
import androidx.glance.appwidget.protobuf.b1_2;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable body of the add-gauge card: a caption, a text field bound to search, then a list
 * built from gauges. Every field is captured at construction and read on each pass.
 */
public final class AddGaugeContent implements Function2 {
    /**
     * Supplies the card, label, text, accent and border colors. It is also one of the inputs
     * compared before the list content is rebuilt.
     */
    public final Palette palette;
    public final Function0 onAddGauge;
    public final List gauges;
    public final CarViewModel viewModel;
    public final int channelIndex;
    public final int page;
    /**
     * Its value is read on each call for the field text. The holder object itself is what the
     * stored change callback keeps.
     */
    public final u0.v0_2 search;
    /**
     * Cast to runtime.MutableState whenever the list content is rebuilt, so a holder of another
     * type throws ClassCastException at that point.
     */
    public final u0.v0_2 selectedChannels;
    public final u0.v0_2 pendingDelete;

    public AddGaugeContent(Palette palette, List gauges, CarViewModel viewModel, int channelIndex, int page, Function0 onAddGauge, u0.v0_2 search, u0.v0_2 selectedChannels, u0.v0_2 pendingDelete) {
        this.palette = palette;
        this.gauges = gauges;
        this.viewModel = viewModel;
        this.channelIndex = channelIndex;
        this.page = page;
        this.onAddGauge = onAddGauge;
        this.search = search;
        this.selectedChannels = selectedChannels;
        this.pendingDelete = pendingDelete;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        u0.o_2 composer = (u0.o_2) composerArg;
        // The layout branch runs unless the low two bits of changedArg equal 2 and composer.y()
        // returns true. For example, changedArg 6 (binary 110) has low bits 10, so y() decides,
        // while 7 (binary 111) always lays out.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.y()) {
            composer.O();
        } else {
            FillElement fillElement = androidx.compose.foundation.layout.d_2.a;
            g1.p_2 sized = androidx.compose.foundation.layout.d_2.d(fillElement, 0.0F, 560, 1);
            // The same 16 is passed to b1_2.A through k0.e_2.a and used as the card's padding, so
            // both follow one value.
            float padding = 16;
            g1.p_2 clipped = b1_2.A(sized, k0.e_2.a(padding));
            Palette colors = this.palette;
            g1.p_2 cardModifier = androidx.compose.foundation.layout.a_2.g(
                    androidx.compose.foundation.a_2.b(clipped, colors.card, n1.m_2.a), padding);
            e0.i0_2 arrangements = e0.h_2.a;
            e0.t_2 columnPolicy = e0.r_2.a(new e0.e_2(8), g1.c_2.r, composer, 6);
            int compositeKey = composer.P;
            u0.g1_2 locals = composer.n();
            g1.p_2 materialized = g1.a_2.c(cardModifier, composer);
            d2.f_2.a.getClass();
            d2.d_2 nodeFactory = d2.e_2.b;
            // The node is produced by nodeFactory or taken over, depending on composer.O. Its
            // policy, locals, composite key and modifier are then written in that order. The key
            // is written only when composer.O is true or the stored value differs from
            // compositeKey.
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
            r0.r1_2.a("ADD A GAUGE", null, colors.label, b1_2.M(10), s2.l_2.l, null, b1_2.L(1.6), null, 0L, 0, false, 0, 0, null, composer, 12782598, 0, 130898);
            u0.v0_2 searchState = this.search;
            // Shows whatever search holds on this call; a value that is not a String throws
            // ClassCastException here.
            String searchText = (String) searchState.getValue();
            o2.k0_2 textStyle = new o2.k0_2(colors.text, b1_2.M(14), null, 0L, 0, 0L, 16777212);
            r0.v_2 defaults = r0.v_2.a;
            long accent = colors.accent;
            r0.m1_2 fieldColors = r0.v_2.c(accent, accent, colors.border, composer);
            composer.T(5004770);
            Object remembered = composer.I();
            u0.r0_2 empty = u0.l_2.a;
            // The change callback is created on the first pass only, so it stays tied to the
            // searchState held at that time.
            if (remembered == empty) {
                remembered = new ModeCallback(0, searchState);
                composer.e0(remembered);
            }
            Function1 onValueChange = (Function1) remembered;
            composer.q(false);
            // fillElement is reused as the field's modifier, the same base the card's size chain
            // started from. The label slot is an ActionLambda over colors.
            r0.c0_2.a(searchText, onValueChange, fillElement, false, textStyle, c1.e_2.e(-260702042, new ActionLambda(0, colors), composer), null, null, null, true, 0, 0, null, fieldColors, composer, 12583344, 12582912, 4063064);
            e0.e_2 spacing = new e0.e_2(2);
            composer.T(-1224400529);
            List list = this.gauges;
            // The checks are joined with non-short-circuit |, so every composer call here runs on
            // every pass, whichever input changed first.
            boolean gaugesChanged = composer.j(list);
            CarViewModel carViewModel = this.viewModel;
            boolean viewModelChanged = gaugesChanged | composer.j(carViewModel);
            int channelIndex = this.channelIndex;
            boolean indexChanged = viewModelChanged | composer.f(channelIndex);
            int page = this.page;
            boolean pageChanged = indexChanged | composer.f(page);
            Function0 action = this.onAddGauge;
            // The list content is rebuilt when gauges, viewModel, channelIndex, page, onAddGauge or
            // colors changes, or on the first pass. selectedChannels and pendingDelete are not part
            // of this check, so swapping only those holders keeps the earlier content.
            boolean changed = pageChanged | composer.h(action) | composer.j(colors);
            Object listRemembered = composer.I();
            if (changed || listRemembered == empty) {
                // The two holders are cast only here, when the content is rebuilt, so a wrong
                // holder type surfaces on the first pass or after an input change.
                LazyListContent2 lazyListContent2 = new LazyListContent2(list, channelIndex, carViewModel, page, action, colors, (runtime.MutableState) this.selectedChannels, (runtime.MutableState) this.pendingDelete);
                composer.e0(lazyListContent2);
                listRemembered = lazyListContent2;
            }
            Function1 listContent = (Function1) listRemembered;
            composer.q(false);
            b1_2.h(24576, 495, null, listContent, spacing, null, null, null, null, composer, null, false);
            composer.q(true);
        }
        return Unit.INSTANCE;
    }
}
