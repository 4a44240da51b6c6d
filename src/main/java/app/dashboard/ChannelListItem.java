/*
 * Renders one row of a channel list from inside a composable item lambda. invoke takes the item
 * index, looks up that entry in channels, and emits a row holding a column with the name and
 * explainer, the live value, an optional Delete text and a "+" marker. Support for a channel is
 * judged against the connected car's gauges. The catalog lookup and both click actions are
 * remembered in composer slots, so they are rebuilt only when their inputs change. Each composer
 * group or node opened here is closed before invoke returns.
 */
package app.dashboard;

import layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

/**
 * The fields are shared by every row this instance draws, while the row itself is chosen by the
 * index argument of invoke.
 */
public final class ChannelListItem extends Lambda implements Function4 {
    public final u0.v0_2 selectedChannels;
    public final int channelIndex;
    public final CarViewModel viewModel;
    public final u0.v0_2 pendingDelete;
    public final int page;
    public final Palette colors;
    public final Function0 onSelect;
    public final List channels;

    public ChannelListItem(List channels, int channelIndex, CarViewModel viewModel, int page, Function0 onSelect,
                           Palette colors, u0.v0_2 selectedChannels, u0.v0_2 pendingDelete) {
        super(4);
        this.channels = channels;
        this.channelIndex = channelIndex;
        this.viewModel = viewModel;
        this.page = page;
        this.onSelect = onSelect;
        this.colors = colors;
        this.selectedChannels = selectedChannels;
        this.pendingDelete = pendingDelete;
    }

    @Override
    public final Object invoke(Object scope, Object indexObject, Object composerObject, Object changedObject) {
        g0.c_2 $receiver = (g0.c_2) scope;
        int index = ((Number) indexObject).intValue();
        u0.o_2 composer = (u0.o_2) composerObject;
        int $changed = ((Number) changedObject).intValue();
        CarViewModel vm = this.viewModel;
        ChannelCatalog catalog = vm.catalog;

        int $dirty;
        // Dirty flags for the scope: when the caller's bits under mask 6 are unset, the composer
        // is asked whether the scope changed, giving 4 or 2; otherwise the caller's bits are kept.
        // The index bits under mask 0x30 are filled the same way with 32 or 16.
        if (($changed & 6) == 0) {
            $dirty = (composer.h($receiver) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer.f(index) ? 32 : 16;
        }
        // When composer.L returns false the whole row is skipped and composer.O() runs in the else
        // branch, so nothing below is emitted on that pass.
        if (composer.L($dirty & 1, ($dirty & 0x93) != 0x92)) {
            // index must lie within channels or get throws IndexOutOfBoundsException; the entry's
            // f, g and h fields are read as the channel key, the display name and the fallback
            // explainer.
            r5.m_2 entry = (r5.m_2) this.channels.get(index);
            composer.T(-987731006);
            String channel = (String) entry.f;
            String displayName = (String) entry.g;
            String fallbackExplainer = (String) entry.h;

            composer.T(5004770);
            // The catalog lookup is cached in a composer slot: it reruns only when channel changed
            // or the slot read by composer.I still holds the empty marker u0.l_2.a, and the new
            // result, which may be null, is stored with composer.e0.
            boolean changed = composer.h(channel);
            Object rememberedValue = composer.I();
            u0.r0_2 empty = u0.l_2.a;
            if (changed || rememberedValue == empty) {
                rememberedValue = catalog.findChannel(channel);
                composer.e0(rememberedValue);
            }
            Channel channelDef = (Channel) rememberedValue;
            composer.q(false);

            FillElement modifier = androidx.compose.foundation.layout.d_2.a;

            // The click action is rebuilt whenever any captured value changes, so it does not keep
            // a stale index, page or callback.
            composer.T(-1224400529);
            // The non-short-circuit | evaluates all five composer checks, so each key is compared
            // on every pass even after an earlier one reports a change.
            boolean changed2 = composer.f(this.channelIndex)
                    | composer.j(vm)
                    | composer.h(channel)
                    | composer.f(this.page)
                    | composer.h(this.onSelect);
            Object rememberedValue2 = composer.I();
            if (changed2 || rememberedValue2 == empty) {
                BoardChannelAction action = new BoardChannelAction(
                        this.channelIndex, vm, channel, this.page, this.onSelect);
                composer.e0(action);
                rememberedValue2 = action;
            }
            Function0 clickAction = (Function0) rememberedValue2;
            composer.q(false);

            g1.p_2 modifierChain1 = androidx.compose.foundation.layout.a_2.i(
                    androidx.compose.foundation.a_2.c(modifier, false, null, clickAction, 7),
                    0.0F, 11, 1);

            g1.g_2 verticalAlignment = g1.c_2.p;
            e0.y0_2 column = e0.w0_2.a(e0.h_2.a, verticalAlignment, composer, 48);
            int compositeKeyHash = composer.P;
            u0.g1_2 compositionContext = composer.n();
            g1.p_2 finalModifier = g1.a_2.c(modifierChain1, composer);
            d2.f_2.a.getClass();
            d2.d_2 constructor = d2.e_2.b;
            // With composer.O set a node is created with the constructor; otherwise the current
            // one is reused before its properties are set.
            composer.X();
            if (composer.O) {
                composer.m(constructor);
            } else {
                composer.h0();
            }
            u0.c_2.t(d2.e_2.f, column, composer);
            u0.c_2.t(d2.e_2.e, compositionContext, composer);
            d2.c_2 setCompositeKeyHash = d2.e_2.g;
            // The composite key hash is written only when a node was just created or the stored
            // value differs from composer.P.
            if (composer.O || !Intrinsics.areEqual(composer.I(), compositeKeyHash)) {
                z.g_2.c(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            u0.c_2.t(d2.e_2.d, finalModifier, composer);

            // Build explainer text
            boolean supported;
            String explainerText;
            // A channel counts as supported while disconnected; once connected it is supported
            // only if some gauge from vm.getGauges() has the same channel key, so an empty gauge
            // list marks every channel unsupported.
            if (vm.isConnected()) {
                List region = vm.getGauges();
                supported = false;
                if (!region.isEmpty()) {
                    Iterator iter = region.iterator();
                    while (iter.hasNext()) {
                        if (((Channel) iter.next()).channel.equals(channel)) {
                            supported = true;
                            break;
                        }
                    }
                }
            } else {
                supported = true;
            }

            // The catalog explainer is used when a definition exists and its text is non-empty,
            // otherwise the entry's fallback; unsupported channels get the fixed notice instead.
            if (supported) {
                boolean hasUnit = channelDef != null;
                explainerText = fallbackExplainer;
                if (hasUnit) {
                    String exp = channelDef.explainer;
                    explainerText = exp.length() > 0 ? exp : fallbackExplainer;
                }
            } else {
                explainerText = "This car does not report it";
            }
            boolean effectivelySupported = supported;

            if (1.0F <= 0.0) {
                f0.a_2.a("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill set lets the text column take the width the row has left after
            // its other children.
            LayoutWeightElement weightElement = new LayoutWeightElement(1.0F, true);

            e0.t_2 innerColumn = e0.r_2.a(e0.h_2.c, g1.c_2.r, composer, 0);
            int innerCompositeKeyHash = composer.P;
            u0.g1_2 innerCompositionContext = composer.n();
            g1.p_2 innerFinalModifier = g1.a_2.c(weightElement, composer);
            d2.f_2.a.getClass();
            d2.d_2 innerConstructor = d2.e_2.b;
            composer.X();
            if (composer.O) {
                composer.m(innerConstructor);
            } else {
                composer.h0();
            }
            u0.c_2.t(d2.e_2.f, innerColumn, composer);
            u0.c_2.t(d2.e_2.e, innerCompositionContext, composer);
            d2.c_2 innerSetCompositeKeyHash = d2.e_2.g;
            if (composer.O || !Intrinsics.areEqual(composer.I(), innerCompositeKeyHash)) {
                z.g_2.c(innerCompositeKeyHash, composer, innerCompositeKeyHash, innerSetCompositeKeyHash);
            }
            u0.c_2.t(d2.e_2.d, innerFinalModifier, composer);

            // Channel name
            r0.r1_2.a(
                    displayName,
                    null,
                    effectivelySupported ? this.colors.text : this.colors.muted,
                    androidx.glance.appwidget.protobuf.b1_2.M(14),
                    null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);

            // Explainer text
            r0.r1_2.a(
                    explainerText,
                    null,
                    this.colors.subtitle,
                    androidx.glance.appwidget.protobuf.b1_2.M(10),
                    null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);

            // Closes the inner column node, pairing with its composer.X call.
            composer.q(true);

            // Value + unit text
            Channel findChannelResult = catalog.findChannel(channel);
            // The value text stays as the placeholder unless the catalog knows the channel and
            // vm.readingFor returns a sample. In that case the formatted value gets a space and
            // the unit appended when the unit is non-empty, so a format result of "92" with unit
            // "km/h" gives "92 km/h".
            String valueStr = "\u2014";
            if (findChannelResult != null) {
                String unit = findChannelResult.unit;
                Sample sample = vm.readingFor(channel);
                if (sample != null) {
                    valueStr = findChannelResult.format(sample.value);
                    if (unit.length() != 0) {
                        valueStr = valueStr + " " + unit;
                    }
                }
            }

            g1.m_2 baseModifier = g1.m_2.a;
            r0.r1_2.a(
                    valueStr,
                    androidx.compose.foundation.layout.a_2.i(baseModifier, 10, 0.0F, 2),
                    this.colors.accent,
                    androidx.glance.appwidget.protobuf.b1_2.M(13),
                    null, s2.q.c, 0L, null, 0L, 0, false, 0, 0, null, composer, 3120, 0, 130992);

            // Delete button, shown for selected channels
            composer.T(193141664);
            // Delete is drawn only for channels in the selectedChannels set. Its click action is
            // built with pendingDelete and is remembered keyed on channel and displayName.
            if (((Set) this.selectedChannels.getValue()).contains(channel)) {
                long fontSize = androidx.glance.appwidget.protobuf.b1_2.M(12);

                float wrapSpacing = 8;
                g1.p_2 wrapModifier = androidx.glance.appwidget.protobuf.b1_2.A(baseModifier, k0.e_2.a(wrapSpacing));

                composer.T(-1746271574);
                boolean action1Changed = composer.h(channel) | composer.h(displayName);
                Object action1Rv = composer.I();
                if (action1Changed || action1Rv == empty) {
                    RecordingSendAction removeAction = new RecordingSendAction(channel, displayName, pendingDelete, 0);
                    composer.e0(removeAction);
                    action1Rv = removeAction;
                }
                Function0 removeClick = (Function0) action1Rv;
                composer.q(false);

                r0.r1_2.a(
                        "Delete",
                        androidx.compose.foundation.layout.a_2.h(
                                androidx.compose.foundation.a_2.c(wrapModifier, false, null, removeClick, 7),
                                wrapSpacing, 6),
                        this.colors.danger,
                        fontSize,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131056);
            }
            composer.q(false);

            // "+" button
            r0.r1_2.a(
                    "+",
                    null,
                    this.colors.accent,
                    androidx.glance.appwidget.protobuf.b1_2.M(18),
                    null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);

            // Closes the outer row node, then the group opened before the entry was read.
            composer.q(true);
            composer.q(false);
        } else {
            composer.O();
        }
        return Unit.INSTANCE;
    }
}
