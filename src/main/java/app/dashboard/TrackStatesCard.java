/*
 * Draws one of two card bodies, chosen by mode. Mode 0 shows an engine-speed reading from
 * selectedState, a frame count from selectedTrack and a refused count from roadFilter. Any other
 * mode is a state and track browser. With no state selected, it lists state names parsed from
 * Native.trackStates. Once a state is selected, it shows the state's title, an All states button,
 * three kind filter buttons and the rows parsed from Native.tracksInState. The same three holders
 * carry Numbers in mode 0 and Strings otherwise, so a holder's value type must match the mode it
 * is built with.
 */
package app.dashboard;

import layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.glance.appwidget.protobuf.b1_2;

import com.fenmelix.rpmlive.Native;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import widgets.TextButtons;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class TrackStatesCard implements Function3 {
    /**
     * Selects the branch in invoke: 0 for the engine-speed body, any other value for the browser.
     */
    public final int mode;
    public final Palette palette;
    /**
     * In mode 0, an rpm number where a negative value means no reading. In other modes, the
     * selected state name, or null for none.
     */
    public final u0.v0_2 selectedState;
    /**
     * In mode 0, a frame count. Otherwise, the picked track name, compared with each row's name to
     * choose its color.
     */
    public final u0.v0_2 selectedTrack;
    /**
     * In mode 0, a refused-frame count. Otherwise, a kind filter such as road or oval, where null
     * shows every kind.
     */
    public final u0.v0_2 roadFilter;

    public TrackStatesCard(Palette palette, u0.v0_2 selectedState, u0.v0_2 selectedTrack, u0.v0_2 roadFilter, int mode) {
        this.mode = mode;
        this.palette = palette;
        this.selectedState = selectedState;
        this.selectedTrack = selectedTrack;
        this.roadFilter = roadFilter;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        final int currentMode = this.mode;
        Object unit = Unit.INSTANCE;
        final u0.v0_2 filterState = this.roadFilter;
        final u0.v0_2 trackState = this.selectedTrack;
        final u0.v0_2 stateState = this.selectedState;
        final Palette palette = this.palette;
        switch (currentMode) {
            case 0: {
                u0.i2_2 frameCount = trackState;
                e0.u_2 card = (e0.u_2) scopeArg;
                u0.o_2 composer = (u0.o_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(card, "$this$Card");
                // The body is drawn unless changed masked with 17 equals 16 and composer.y()
                // returns true. For example, 16 leaves the choice to y(), while 17 or 0 always
                // draw.
                if ((changed & 17) == 16 && composer.y()) {
                    composer.O();
                } else {
                    r0.r1_2.a("ENGINE SPEED \u00b7 HEARD, NOT ASKED", null, palette.tone("mint").color, b1_2.M(10), s2.l_2.l, null, b1_2.L(1.4d), null, 0L, 0, false, 0, 0, null, composer, 12782598, 0, 130898);
                    // A non-negative reading is formatted with the default locale's grouping. For
                    // example, 12345 gives "12,345 rpm" where commas group digits; a negative
                    // value shows a dash in place of the number.
                    String format = ((Number) stateState.getValue()).intValue() >= 0
                            ? String.format("%,d rpm", Arrays.copyOf(new Object[]{Integer.valueOf(((Number) stateState.getValue()).intValue())}, 1))
                            : "\u2014 rpm";
                    r0.r1_2.a(format, null, palette.text, b1_2.M(34), s2.l_2.k, s2.q.c, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 130962);
                    // The refused part appears only when its count is above zero. For example, 250
                    // frames with 3 refused gives "250 frames from id 140 · 3 refused (over 9,000
                    // or short)" and then the fixed note; with 0 refused, the note follows the
                    // frame count directly.
                    String countsLine = ((Number) frameCount.getValue()).intValue() + " frames from id 140"
                            + (((Number) filterState.getValue()).intValue() > 0
                            ? " \u00b7 " + ((Number) filterState.getValue()).intValue() + " refused (over 9,000 or short)"
                            : "")
                            + ". Checked against the Accessport at idle only; above idle the scale has not been proven on this car.";
                    r0.r1_2.a(countsLine, null, palette.muted, b1_2.M(10), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                }
                return unit;
            }
            default: {
                e0.u_2 card = (e0.u_2) scopeArg;
                u0.o_2 composer = (u0.o_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                g1.g_2 centerVertically = g1.c_2.p;
                Intrinsics.checkNotNullParameter(card, "$this$Card");
                if ((changed & 17) == 16 && composer.y()) {
                    composer.O();
                } else {
                    String selected = (String) stateState.getValue();
                    g1.m_2 modifier = g1.m_2.a;
                    java.util.List emptyList = CollectionsKt.emptyList();
                    u0.r0_2 empty = u0.l_2.a;
                    // A null selection shows the prompt and the state list. Any non-null value
                    // shows the detail view instead, and the two branches open groups with
                    // different keys.
                    if (selected == null) {
                        composer.T(361666759);
                        r0.r1_2.a("Pick a state to see what is in it.", null, palette.muted, b1_2.M(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
                        e0.a_2.d(androidx.compose.foundation.layout.d_2.b(modifier, 8), composer);
                        composer.T(5004770);
                        // The names are fetched from Native only when this slot holds u0.l_2.a. No
                        // input is compared, so a stored list is reused on later calls without
                        // asking Native again.
                        Object states = composer.I();
                        if (states == empty) {
                            String trackStates = Native.INSTANCE.trackStates();
                            if (trackStates != null) {
                                ArrayList stateNames = new ArrayList();
                                states = stateNames;
                                // The reply is divided at single spaces, and blank parts are
                                // dropped.
                                for (Object part : StringsKt.split(trackStates, new String[]{" "}, false, 0)) {
                                    // Example: "A  B" splits into "A", "" and "B", and the empty
                                    // middle part is dropped, leaving two names.
                                    if (!StringsKt.isBlank((String) part)) {
                                        stateNames.add(part);
                                    }
                                }
                            } else {
                                // A null reply from Native is stored as an empty list, so
                                // ResultsContent gets no names rather than null.
                                states = emptyList;
                            }
                            composer.e0(states);
                        }
                        List stateList = (List) states;
                        composer.q(false);
                        e0.i0_2 arrangements = e0.h_2.a;
                        // ResultsContent receives the parsed names together with palette,
                        // stateState and trackState.
                        e0.a_2.b(null, new e0.e_2(6), null, null, 0, 0, c1.e_2.e(-2070831649, new ResultsContent(stateList, palette, stateState, trackState), composer), composer, 1572912);
                        composer.q(false);
                    } else {
                        composer.T(362444487);
                        e0.y0_2 headerPolicy = e0.w0_2.a(e0.h_2.a, centerVertically, composer, 48);
                        int headerKey = composer.P;
                        u0.g1_2 headerLocals = composer.n();
                        g1.p_2 headerModifier = g1.a_2.c(modifier, composer);
                        d2.f_2.a.getClass();
                        d2.d_2 headerFactory = d2.e_2.b;
                        composer.X();
                        if (composer.O) {
                            composer.m(headerFactory);
                        } else {
                            composer.h0();
                        }
                        u0.c_2.t(d2.e_2.f, headerPolicy, composer);
                        u0.c_2.t(d2.e_2.e, headerLocals, composer);
                        d2.c_2 setHeaderKey = d2.e_2.g;
                        if (composer.O || !Intrinsics.areEqual(composer.I(), headerKey)) {
                            z.g_2.c(headerKey, composer, headerKey, setHeaderKey);
                        }
                        u0.c_2.t(d2.e_2.d, headerModifier, composer);
                        String title = (String) stateState.getValue();
                        // The holder is read again here instead of using selected; checkNotNull
                        // throws if this read yields null.
                        Intrinsics.checkNotNull(title);
                        r0.r1_2.a(title, null, palette.text, b1_2.M(15), s2.l_2.l, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
                        double weight = 1.0F;
                        if (!(weight > 0.0)) {
                            f0.a_2.a("invalid weight; must be greater than zero");
                        }
                        e0.a_2.d(new LayoutWeightElement(1.0F, true), composer);
                        composer.T(-1633490746);
                        // The reset action is built only when its slot holds u0.l_2.a, with tag 6,
                        // and is kept afterwards without comparing any input.
                        Object reset = composer.I();
                        if (reset == empty) {
                            reset = new ResetStateAction2(stateState, trackState, 6);
                            composer.e0(reset);
                        }
                        Function0 onReset = (Function0) reset;
                        composer.q(false);
                        // The All states button gets the stored reset action over stateState and
                        // trackState.
                        TextButtons.drawTextButton("All states", palette, null, false, onReset, composer, 24646, 12);
                        composer.q(true);
                        e0.a_2.d(androidx.compose.foundation.layout.d_2.b(modifier, 8), composer);
                        String stateKey = (String) stateState.getValue();
                        composer.T(5004770);
                        // The rows are refetched whenever the selected state string differs from
                        // the one compared on the previous pass. An unchanged state reuses the
                        // stored rows.
                        boolean stateChanged = composer.h(stateKey);
                        Object tracks = composer.I();
                        if (stateChanged || tracks == empty) {
                            String current = (String) stateState.getValue();
                            Intrinsics.checkNotNull(current);
                            String tracksInState = Native.INSTANCE.tracksInState(current);
                            if (tracksInState != null) {
                                ArrayList lines = new ArrayList();
                                // Blank lines are dropped. Each remaining
                                // line is divided at tabs into columns: 0 name, 1 length, 2 flag,
                                // 3 kind.
                                for (Object line : StringsKt.split(tracksInState, new String[]{"\n"}, false, 0)) {
                                    if (!StringsKt.isBlank((String) line)) {
                                        lines.add(line);
                                    }
                                }
                                ArrayList rows = new ArrayList(CollectionsKt.collectionSizeOrDefault(lines, 10));
                                tracks = rows;
                                Iterator lineIterator = lines.iterator();
                                while (lineIterator.hasNext()) {
                                    // Example: the line "Loop\t3200\t1\toval" gives [Loop, 3200,
                                    // 1, oval]. A line with fewer tabs gives a shorter list, which
                                    // later reads handle with getOrNull.
                                    rows.add(StringsKt.split((String) lineIterator.next(), new String[]{"\t"}, false, 0));
                                }
                            } else {
                                // A null reply stores an empty list, so no track rows are drawn
                                // for that state.
                                tracks = emptyList;
                            }
                            composer.e0(tracks);
                        }
                        List trackRows = (List) tracks;
                        composer.q(false);
                        e0.i0_2 arrangements = e0.h_2.a;
                        float gap = 6;
                        e0.y0_2 filterPolicy = e0.w0_2.a(new e0.e_2(gap), g1.c_2.o, composer, 6);
                        int filterKey = composer.P;
                        u0.g1_2 filterLocals = composer.n();
                        g1.p_2 filterModifier = g1.a_2.c(modifier, composer);
                        d2.f_2.a.getClass();
                        d2.d_2 filterFactory = d2.e_2.b;
                        composer.X();
                        if (composer.O) {
                            composer.m(filterFactory);
                        } else {
                            composer.h0();
                        }
                        u0.c_2.t(d2.e_2.f, filterPolicy, composer);
                        u0.c_2.t(d2.e_2.e, filterLocals, composer);
                        d2.c_2 setFilterKey = d2.e_2.g;
                        if (composer.O || !Intrinsics.areEqual(composer.I(), filterKey)) {
                            z.g_2.c(filterKey, composer, filterKey, setFilterKey);
                        }
                        u0.c_2.t(d2.e_2.d, filterModifier, composer);
                        composer.T(-931629047);
                        // Each option pairs a filter value with its label. All carries null, which
                        // disables the kind check applied to the rows below.
                        for (r5.h_2 option : CollectionsKt.listOf(new r5.h_2[]{new r5.h_2(null, "All"), new r5.h_2("road", "Road"), new r5.h_2("oval", "Oval")})) {
                            String filter = (String) option.f;
                            String label = (String) option.g;
                            composer.T(-1633490746);
                            // Each button's setter is keyed on its own filter value and built as a
                            // ValueSetter over filterState with tag 1.
                            boolean filterChanged = composer.h(filter);
                            Object select = composer.I();
                            if (filterChanged || select == empty) {
                                select = new ValueSetter(filter, filterState, 1);
                                composer.e0(select);
                            }
                            Function0 onSelect = (Function0) select;
                            composer.q(false);
                            TextButtons.drawTextButton(label, palette, null, false, onSelect, composer, 64, 12);
                        }
                        composer.q(false);
                        composer.q(true);
                        // The spacer reuses gap, so the filter row and the rows below are
                        // separated by the same 6 as the buttons.
                        e0.a_2.d(androidx.compose.foundation.layout.d_2.b(modifier, gap), composer);
                        Iterator rowIterator = trackRows.iterator();
                        while (rowIterator.hasNext()) {
                            List row = (List) rowIterator.next();
                            composer.T(363392560);
                            final String name = (String) CollectionsKt.getOrNull(row, 0);
                            if (name == null) {
                                composer.q(false);
                            } else {
                                // A row with no fourth column counts as road for filtering and
                                // shows a length.
                                String kind = (String) CollectionsKt.getOrNull(row, 3);
                                if (kind == null) {
                                    kind = "road";
                                }
                                // A row is hidden only when a filter is set, its kind differs from
                                // it, and the kind is not venue, so venue rows show under every
                                // filter. Example: the filter oval hides a road row but keeps oval
                                // and venue rows.
                                if ((String) filterState.getValue() != null && !kind.equals((String) filterState.getValue()) && !kind.equals("venue")) {
                                    composer.q(false);
                                } else {
                                    FillElement fillElement = androidx.compose.foundation.layout.d_2.a;
                                    composer.T(-1633490746);
                                    boolean nameChanged = composer.h(name);
                                    Object pick = composer.I();
                                    if (nameChanged || pick == empty) {
                                        // The pick setter is keyed on the row name and built as a
                                        // ValueSetter over trackState with tag 2.
                                        pick = new ValueSetter(name, trackState, 2);
                                        composer.e0(pick);
                                    }
                                    Function0 onPick = (Function0) pick;
                                    composer.q(false);
                                    g1.p_2 rowModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.c(fillElement, false, null, onPick, 7), 0.0F, gap, 1);
                                    e0.y0_2 rowPolicy = e0.w0_2.a(e0.h_2.a, centerVertically, composer, 48);
                                    int rowKey = composer.P;
                                    u0.g1_2 rowLocals = composer.n();
                                    g1.p_2 rowMaterialized = g1.a_2.c(rowModifier, composer);
                                    d2.f_2.a.getClass();
                                    d2.d_2 rowFactory = d2.e_2.b;
                                    composer.X();
                                    if (composer.O) {
                                        composer.m(rowFactory);
                                    } else {
                                        composer.h0();
                                    }
                                    u0.c_2.t(d2.e_2.f, rowPolicy, composer);
                                    u0.c_2.t(d2.e_2.e, rowLocals, composer);
                                    d2.c_2 setRowKey = d2.e_2.g;
                                    if (composer.O || !Intrinsics.areEqual(composer.I(), rowKey)) {
                                        z.g_2.c(rowKey, composer, rowKey, setRowKey);
                                    }
                                    u0.c_2.t(d2.e_2.d, rowMaterialized, composer);
                                    // The picked track is drawn in the accent color and the others
                                    // in the text color. areEqual is used, so a null pick matches
                                    // no row.
                                    long nameColor = Intrinsics.areEqual((String) trackState.getValue(), name) ? palette.accent : palette.text;
                                    long nameSize = b1_2.M(13);
                                    if (!(weight > 0.0)) {
                                        f0.a_2.a("invalid weight; must be greater than zero");
                                    }
                                    r0.r1_2.a(name, new LayoutWeightElement(1.0F, true), nameColor, nameSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131056);
                                    String detail;
                                    // Venue rows show "no map" in place of a length and open flag.
                                    if (kind.equals("venue")) {
                                        detail = "no map";
                                    } else {
                                        String length = (String) CollectionsKt.getOrNull(row, 1);
                                        if (length == null) {
                                            length = "\u2014";
                                        }
                                        // Example: [Loop, 3200, 1, oval] shows "3200 m". If column
                                        // 2 is missing or anything other than "1", " · open" is
                                        // appended. A missing length shows a dash before " m".
                                        detail = length + " m" + (Intrinsics.areEqual(CollectionsKt.getOrNull(row, 2), "1") ? "" : " \u00b7 open");
                                    }
                                    r0.r1_2.a(detail, null, palette.muted, b1_2.M(11), null, s2.q.c, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 130994);
                                    composer.q(true);
                                    composer.q(false);
                                }
                            }
                        }
                        composer.q(false);
                    }
                }
                return unit;
            }
        }
    }
}
