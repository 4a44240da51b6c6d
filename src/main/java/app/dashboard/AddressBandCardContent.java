/*
 * Composable card content for comparing controller address readings. It offers three 256-address
 * bands to pick from, a status line, and a start/end address range with two editable fields.
 * invoke() runs in fixed order: a header, then a row of band labels, then the status text, then a
 * row with the two address fields, then a closing note. Each band label's click runs a remembered
 * ResetAction, and each address field writes through a remembered StateSetter. Every value shown
 * comes from the state holders passed to the constructor, and every composer.T(...) group opened
 * here is closed by a matching composer.q(false) before the next section starts.
 */
package app.dashboard;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.Iterator;
import java.util.List;

import app.ui.CardComponentsKt;
import app.glance.appwidget.HashUtils;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class AddressBandCardContent implements Function3 {
    /**
     * Colors for the header, the selected and dim band labels, the selected band background, and
     * the status and footnote text.
     */
    public final Palette palette;
    /**
     * Only picks the wording of the in-progress status line: "the baseline" when true, "again"
     * when false.
     */
    public final boolean isBaseline;
    public final e1.y_2 baselineAddresses;
    public final e1.y_2 changedAddresses;
    /**
     * Only its size is read, for the "addresses moved" status, so that count can differ from
     * changedAddresses.size().
     */
    public final List changedRows;
    /**
     * Holds the start address of the chosen band; it is compared against 0, 256 and 512 to
     * highlight one label.
     */
    public final u0.v0_2 selectedBandState;
    public final u0.v0_2 hasReading;
    public final u0.v0_2 busyState;
    public final u0.v0_2 readingCountState;
    public final u0.v0_2 startAddressState;
    public final u0.v0_2 endAddressState;

    public AddressBandCardContent(Palette palette, boolean isBaseline, e1.y_2 baselineAddresses,
            e1.y_2 changedAddresses, List changedRows, u0.v0_2 selectedBandState, u0.v0_2 hasReading,
            u0.v0_2 busyState, u0.v0_2 readingCountState, u0.v0_2 startAddressState, u0.v0_2 endAddressState) {
        this.palette = palette;
        this.isBaseline = isBaseline;
        this.baselineAddresses = baselineAddresses;
        this.changedAddresses = changedAddresses;
        this.changedRows = changedRows;
        this.selectedBandState = selectedBandState;
        this.hasReading = hasReading;
        this.busyState = busyState;
        this.readingCountState = readingCountState;
        this.startAddressState = startAddressState;
        this.endAddressState = endAddressState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        u0.o_2 composer = (u0.o_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The body is skipped only when the masked bits equal 16 and composer.y() is true; in that
        // case composer.O() runs instead. For example, changed = 17 gives 17 & 0x11 = 17, so the
        // body always runs.
        if ((changed & 0x11) != 16 || !composer.y()) {
            Palette palette = this.palette;
            // Header line "BLOCK" drawn in the title color at size 10.
            r0.r1_2.a("BLOCK", null, palette.titleColor, androidx.glance.appwidget.protobuf.b1_2.M(10), s2.l_2.l, null,
                    androidx.glance.appwidget.protobuf.b1_2.L(1.6), null, 0L, 0, false, 0, 0, null, composer, 12782598,
                    0, 130898);
            e0.i0_2 arrangement = e0.h_2.a;
            // The value 8 is used twice: as the row spacing here and as the second number in each
            // band label's modifier.
            float spacing = 8;
            e0.y0_2 rowPolicy = e0.w0_2.a(new e0.e_2(spacing), g1.c_2.o, composer, 6);
            // Lines from here to the materialized call set up the row node. The key-hash step runs
            // when composer.O is true or when the value stored by the composer differs from
            // keyHash.
            int keyHash = composer.P;
            u0.g1_2 locals = composer.n();
            g1.m_2 modifier = g1.m_2.a;
            g1.p_2 materialized = g1.a_2.c(modifier, composer);
            d2.d_2 constructor = d2.e_2.b;
            composer.X();
            if (composer.O) {
                composer.m(constructor);
            } else {
                composer.h0();
            }
            u0.c_2.t(d2.e_2.f, rowPolicy, composer);
            u0.c_2.t(d2.e_2.e, locals, composer);
            d2.c_2 setKeyHash = d2.e_2.g;
            if (composer.O || !Intrinsics.areEqual(composer.I(), keyHash)) {
                z.g_2.c(keyHash, composer, keyHash, setKeyHash);
            }
            u0.c_2.t(d2.e_2.d, materialized, composer);
            // Opens the group for the band loop; the first composer.q(false) after the loop closes
            // it.
            composer.T(1734735812);
            // Selectable address bands: start address and label.
            r5.h_2[] bands = new r5.h_2[3];
            // Each band covers 256 addresses, so the starts 0, 256 and 512 match the hex labels
            // 00, 100 and 200.
            Integer firstBand = 0;
            bands[0] = new r5.h_2(firstBand, "00–FF");
            Integer secondBand = 256;
            bands[1] = new r5.h_2(secondBand, "100–1FF");
            Integer thirdBand = 512;
            bands[2] = new r5.h_2(thirdBand, "200–2FF");
            Iterator iterator = CollectionsKt.listOf(bands).iterator();
            e1.y_2 changedAddresses;
            u0.i2_2 hasReading;
            e1.y_2 baselineAddresses;
            u0.r0_2 empty;
            // The fields are copied into locals before the hasNext test. That way they are
            // assigned even when the list is empty, and the status text after the loop can use
            // them.
            while (true) {
                boolean hasNext = iterator.hasNext();
                changedAddresses = this.changedAddresses;
                baselineAddresses = this.baselineAddresses;
                empty = u0.l_2.a;
                hasReading = this.hasReading;
                if (!hasNext) {
                    break;
                }
                r5.h_2 band = (r5.h_2) iterator.next();
                int bandStart = ((Number) band.f).intValue();
                String label = (String) band.g;
                u0.v0_2 selectedBandState = this.selectedBandState;
                long textColor;
                // The selected band is the one whose start equals selectedBandState. It gets the
                // selected color here, the weight s2.l_2.l below, and the selected background; the
                // other bands get dimColor, s2.l_2.i and n1.q.f.
                if (((Number) selectedBandState.getValue()).intValue() == bandStart) {
                    textColor = palette.selectedColor;
                } else {
                    textColor = palette.dimColor;
                }
                long fontSize = androidx.glance.appwidget.protobuf.b1_2.M(13);
                s2.l_2 fontWeight = ((Number) selectedBandState.getValue()).intValue() == bandStart ? s2.l_2.l
                        : s2.l_2.i;
                g1.p_2 clipped = androidx.glance.appwidget.protobuf.b1_2.A(modifier, k0.e_2.a(16));
                long background;
                if (((Number) selectedBandState.getValue()).intValue() == bandStart) {
                    background = palette.selectedBackground;
                } else {
                    background = n1.q.f;
                }
                g1.p_2 modifierBackground = androidx.compose.foundation.a_2.b(clipped, background, n1.m_2.a);
                // Band clicks are enabled only while no reading is running and busyState is false.
                // For example, hasReading = true disables all three labels.
                boolean enabled = !(Boolean) hasReading.getValue() && !(Boolean) busyState.getValue();
                composer.T(-1224400529);
                // The remembered ResetAction is rebuilt when bandStart differs from the last
                // composition or the slot holds the empty marker. Otherwise the earlier instance,
                // with its captured state holders, is reused.
                boolean bandChanged = composer.f(bandStart);
                Object remembered = composer.I();
                if (bandChanged || remembered == empty) {
                    ResetAction action = new ResetAction(bandStart, baselineAddresses, changedAddresses,
                            selectedBandState, readingCountState);
                    composer.e0(action);
                    remembered = action;
                }
                Function0 onSelect = (Function0) remembered;
                composer.q(false);
                r0.r1_2.a(label,
                        androidx.compose.foundation.layout.a_2.h(
                                androidx.compose.foundation.a_2.c(modifierBackground, enabled, null, onSelect, 6), 14,
                                spacing),
                        textColor, fontSize, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0,
                        131024);
            }
            // The first call closes the band-loop group; the second closes the row node opened by
            // composer.X().
            composer.q(false);
            composer.q(true);
            // The status is chosen in order. A running read gives the count, e.g. readingCount 40
            // and isBaseline true give "40 of 256 · reading the baseline". Otherwise an empty
            // baseline gives the instructions. Otherwise an empty changedAddresses gives the
            // baseline message built from its size. Otherwise the text is changedRows.size() plus
            // " addresses moved".
            r0.r1_2.a(((Boolean) hasReading.getValue()).booleanValue()
                    ? ((Number) readingCountState.getValue()).intValue() + " of 256 · reading "
                            + (isBaseline ? "the baseline" : "again")
                    : baselineAddresses.isEmpty() ? "Read a baseline, change one thing on the car, read again."
                    : changedAddresses.isEmpty()
                    ? HashUtils.surround(baselineAddresses.size(), "Baseline read (",
                            " addresses). Change one thing — start the engine, press the pedal — then read again.")
                    : changedRows.size() + " addresses moved", null, palette.dimColor,
                    androidx.glance.appwidget.protobuf.b1_2.M(11), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 3072, 0, 131058);
            g1.g_2 centerVertically = g1.c_2.p;
            e0.i0_2 arrangement2 = e0.h_2.a;
            // Second row, holding the range label and the two address fields, with the same
            // spacing of 8.
            e0.y0_2 rowPolicy2 = e0.w0_2.a(new e0.e_2(spacing), centerVertically, composer, 54);
            int keyHash2 = composer.P;
            u0.g1_2 locals2 = composer.n();
            g1.p_2 materialized2 = g1.a_2.c(modifier, composer);
            d2.d_2 constructor2 = d2.e_2.b;
            composer.X();
            if (composer.O) {
                composer.m(constructor2);
            } else {
                composer.h0();
            }
            u0.c_2.t(d2.e_2.f, rowPolicy2, composer);
            u0.c_2.t(d2.e_2.e, locals2, composer);
            d2.c_2 setKeyHash2 = d2.e_2.g;
            if (composer.O || !Intrinsics.areEqual(composer.I(), keyHash2)) {
                z.g_2.c(keyHash2, composer, keyHash2, setKeyHash2);
            }
            u0.c_2.t(d2.e_2.d, materialized2, composer);
            long titleColor = palette.titleColor;
            long labelSize = androidx.glance.appwidget.protobuf.b1_2.M(12);
            if (!(1.0F > 0.0)) {
                f0.a_2.a("invalid weight; must be greater than zero");
            }
            // Weight 1.0 with fill true makes "Looking for" take the row's leftover width, so the
            // two fields and "to" sit after it.
            r0.r1_2.a("Looking for", new LayoutWeightElement(1.0F, true), titleColor, labelSize, null, null, 0L, null,
                    0L, 0, false, 0, 0, null, composer, 3078, 0, 131056);
            u0.v0_2 startAddressState = this.startAddressState;
            String startAddress = (String) startAddressState.getValue();
            composer.T(5004770);
            Object rememberedStart = composer.I();
            // The setter is created only when the slot is empty. No input is compared here, unlike
            // the band actions.
            if (rememberedStart == empty) {
                rememberedStart = new StateSetter(11, startAddressState);
                composer.e0(rememberedStart);
            }
            Function1 onStartChange = (Function1) rememberedStart;
            composer.q(false);
            // The field shows the current start text and reports edits through onStartChange.
            CardComponentsKt.addressField(448, onStartChange, startAddress, palette, composer);
            r0.r1_2.a("to", null, palette.dimColor, androidx.glance.appwidget.protobuf.b1_2.M(11), null, null, 0L,
                    null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
            u0.v0_2 endAddressState = this.endAddressState;
            String endAddress = (String) endAddressState.getValue();
            composer.T(5004770);
            Object rememberedEnd = composer.I();
            // Same empty-only pattern as the start field, with 12 and the end-address state.
            if (rememberedEnd == empty) {
                rememberedEnd = new StateSetter(12, endAddressState);
                composer.e0(rememberedEnd);
            }
            Function1 onEndChange = (Function1) rememberedEnd;
            composer.q(false);
            CardComponentsKt.addressField(448, onEndChange, endAddress, palette, composer);
            // Closes the second row node.
            composer.q(true);
            // Closing note in dim color at size 10 below both rows.
            r0.r1_2.a("Any address landing inside the band under an ordinary scaling is called out, and one that climbed from about zero is flagged — that is the sender priming.",
                    null, palette.dimColor, androidx.glance.appwidget.protobuf.b1_2.M(10), null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, 3072, 0, 131058);
        } else {
            composer.O();
        }
        return Unit.INSTANCE;
    }
}
