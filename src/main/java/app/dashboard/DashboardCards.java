/*
 * Draws the body of one dashboard card or list item, chosen by the kind given at construction. invoke
 * switches on kind: 0 to 11 are drawn inline, 12 to 14 go to resetCard, tripCard and
 * densityAltitudeCard, and any other value draws the meter status row. Every branch reads live
 * state from the shared CarViewModel and takes its colours from the Palette. Some branches also
 * read trip, log and preference values from the Native singleton. Each branch tests the changed
 * flags and composer.y() before drawing anything, and every path returns Unit.INSTANCE.
 */
package app.dashboard;

import android.os.Build;

import layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import com.fenmelix.rpmlive.Native;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.glance.appwidget.HashUtils;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** Content of the dashboard's cards and list items; {@link #kind} picks which one. */
public final class DashboardCards implements Function3 {
    /**
     * Chooses the branch that invoke takes. 12, 13 and 14 go to the private helpers. Any value outside
     * 0 to 14, negatives included, falls to the default meter status row.
     */
    public final int kind;
    /**
     * Supplies every colour drawn here, both through named fields such as accent, dimmed and
     * divider and through lookups by name with color("mint") or color("crimson").
     */
    public final Palette palette;
    /**
     * Read again on every drawing pass, so a card always shows the state current at that moment.
     * Several branches also capture it in the callbacks they create.
     */
    public final CarViewModel viewModel;

    /**
     * Takes the palette first. The constructor at the end of the class takes the same three values
     * with the view model first. Both leave the same fields set, so either can be used; case 7
     * uses the other one.
     */
    public DashboardCards(Palette palette, CarViewModel viewModel, int kind) {
        this.kind = kind;
        this.palette = palette;
        this.viewModel = viewModel;
    }

    /**
     * Kind 12 draws a "Reset min and max" line and an explanation beneath it. While connected, the
     * line uses the accent colour and its modifier is wrapped around a callback. While
     * disconnected, it uses the dimmed colour and keeps the bare g1.m_2.a modifier.
     */
    private final Object resetCard(Object receiver, Object composerArg, Object changedArg) {
        u0.o_2 composer = (u0.o_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // The test holds only when bit 0x10 of the changed flags is set and bit 0x01 is clear. For
        // example, 16 passes, while 17 and 0 do not. Only then is composer.y() consulted. When
        // both hold, the branch calls composer.O() and draws nothing. Every other branch in this
        // class starts with the same guard.
        if ((intValue & 0x11) == 16 && composer.y()) {
            composer.O();
        } else {
            CarViewModel viewModel = this.viewModel;
            // isConnected is read twice in one pass, here for the colour and again below for the
            // callback. Both reads take place in the same pass, so they see the same connection
            // state unless it changes between them.
            boolean connected = viewModel.isConnected();
            Palette palette = this.palette;
            // Example: connected gives palette.accent, disconnected gives palette.dimmed. The two
            // are plain long colour values from the palette's fields.
            long color = connected ? palette.accent : palette.dimmed;
            long fontSize = androidx.glance.appwidget.protobuf.b1_2.M(14);
            s2.l_2 weight = s2.l_2.k;
            // This composer.T call pairs with the composer.q(false) just before the text is drawn.
            // The nested T inside the if pairs with the q(false) inside it. An early return
            // between a pair would leave it unmatched.
            composer.T(-938050136);
            boolean clickable = viewModel.isConnected();
            g1.p_2 modifier = g1.m_2.a;
            // The callback is attached only on the connected path. On the other path the modifier
            // passes straight to the text unchanged.
            if (clickable) {
                composer.T(5004770);
                boolean changed = composer.j(viewModel);
                // A new DashboardActions is created only when composer.j reports a change for the
                // view model, or when the stored slot still holds u0.l_2.a. Otherwise the stored
                // instance is cast and used again.
                Object remembered = composer.I();
                if (changed || remembered == u0.l_2.a) {
                    remembered = new DashboardActions(viewModel, 15);
                    composer.e0(remembered);
                }
                Function0 onClick = (Function0) remembered;
                composer.q(false);
                modifier = androidx.compose.foundation.a_2.c(modifier, false, null, onClick, 7);
            }
            composer.q(false);
            // Uses the modifier chosen above, so the same text carries the callback in one state
            // and not in the other.
            r0.r1_2.a("Reset min and max", androidx.compose.foundation.layout.a_2.i(modifier, 0.0F, 8, 1), color,
                    fontSize, weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131024);
            r0.r1_2.a("Each drive keeps its own record, restarted when the app starts reading. An all-time maximum nobody can place in time is trivia; the highest coolant since you set off is a fact.",
                    null, palette.textSecondary, androidx.glance.appwidget.protobuf.b1_2.L(10.5), null, null, 0L, null,
                    0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
        }
        // Returned whether or not anything was drawn.
        return Unit.INSTANCE;
    }

    /**
     * Kind 13 shows trip figures read from Native through the view model's trip handle. The first
     * figure is read with selector 2 and printed large under "mpg now". After a divider, the
     * second is read with selector 3 and printed smaller under "mpg". A NaN from either read
     * prints an em dash.
     */
    private final Object tripCard(Object receiver, Object composerArg, Object changedArg) {
        u0.o_2 composer = (u0.o_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // The handle is read before the flag test, so it is fetched even on a pass that draws
        // nothing.
        int trip = viewModel.tripHandle;
        if ((intValue & 0x11) == 16 && composer.y()) {
            composer.O();
        } else {
            // Row holding the instant figure on the left and the trip average on the right
            e0.y0_2 rowPolicy = e0.w0_2.a(e0.h_2.a, g1.c_2.o, composer, 0);
            // The key, locals and modifier are all captured before composer.X(). Then composer.O
            // decides between composer.m(constructor) and composer.h0(). The column below repeats
            // the same sequence with the same setters.
            int rowKey = composer.P;
            u0.g1_2 rowLocals = composer.n();
            g1.p_2 rowModifier = g1.a_2.c(g1.m_2.a, composer);
            d2.d_2 constructor = d2.e_2.b;
            composer.X();
            if (composer.O) {
                composer.m(constructor);
            } else {
                composer.h0();
            }
            d2.c_2 setMeasurePolicy = d2.e_2.f;
            // The measure policy, locals and modifier are always applied through u0.c_2.t.
            u0.c_2.t(setMeasurePolicy, rowPolicy, composer);
            d2.c_2 setLocals = d2.e_2.e;
            u0.c_2.t(setLocals, rowLocals, composer);
            d2.c_2 setKeyHash = d2.e_2.g;
            // The key hash is applied when composer.O is set or when composer.I() does not match
            // rowKey under Intrinsics.areEqual. An unchanged key is therefore not set again.
            if (composer.O || !Intrinsics.areEqual(composer.I(), rowKey)) {
                z.g_2.c(rowKey, composer, rowKey, setKeyHash);
            }
            d2.c_2 setModifier = d2.e_2.d;
            u0.c_2.t(setModifier, rowModifier, composer);
            if (!(1.0F > 0.0)) {
                f0.a_2.a("invalid weight; must be greater than zero");
            }
            // A weight of 1.0 with fill set to true makes this child take the space left in the
            // row by its unweighted siblings, such as the fuel icon drawn after it.
            LayoutWeightElement weightElement = new LayoutWeightElement(1.0F, true);
            e0.t_2 columnPolicy = e0.r_2.a(e0.h_2.c, g1.c_2.r, composer, 0);
            int columnKey = composer.P;
            u0.g1_2 columnLocals = composer.n();
            g1.p_2 columnModifier = g1.a_2.c(weightElement, composer);
            composer.X();
            if (composer.O) {
                composer.m(constructor);
            } else {
                composer.h0();
            }
            u0.c_2.t(setMeasurePolicy, columnPolicy, composer);
            u0.c_2.t(setLocals, columnLocals, composer);
            if (composer.O || !Intrinsics.areEqual(composer.I(), columnKey)) {
                z.g_2.c(columnKey, composer, columnKey, setKeyHash);
            }
            u0.c_2.t(setModifier, columnModifier, composer);
            Palette palette = this.palette;
            long labelColor = palette.textPrimary;
            long labelSize = androidx.glance.appwidget.protobuf.b1_2.M(10);
            s2.l_2 bold = s2.l_2.l;
            r0.r1_2.a("INSTANT", null, labelColor, labelSize, bold, null, androidx.glance.appwidget.protobuf.b1_2.L(1.4),
                    null, 0L, 0, false, 0, 0, null, composer, 12782598, 0, 130898);
            // composer.q(true) is called twice in this card, once for each composer.X() call made
            // above it.
            composer.q(true);
            // The colour is looked up by the name "mint" on every pass rather than held in a
            // field.
            long fuelColor = palette.color("mint").argb;
            androidx.glance.appwidget.protobuf.b1_2.g(DisplayKind.FUEL, fuelColor, 22, null, composer, 390, 8);
            composer.q(true);
            Native nativeInstance = Native.INSTANCE;
            // tripValue returns a double. NaN stands for no figure and prints an em dash. Any
            // other value goes through b1_2.J with 1.
            double tripValue = nativeInstance.tripValue(trip, 2);
            r0.r1_2.a(Double.isNaN(tripValue) ? "\u2014" : androidx.glance.appwidget.protobuf.b1_2.J(tripValue, 1),
                    null, palette.textValue, androidx.glance.appwidget.protobuf.b1_2.M(46), bold, null, 0L, null, 0L,
                    0, false, 0, 0, null, composer, 199680, 0, 131026);
            r0.r1_2.a("mpg now", null, palette.textSecondary, androidx.glance.appwidget.protobuf.b1_2.M(12), null,
                    null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
            // A full-width element with the palette's divider colour separates the two figures.
            // d_2.a is the same FillElement that the spoken-warnings card names fillMaxWidth.
            e0.a_2.d(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.b(
                    androidx.compose.foundation.layout.d_2.a, 1), palette.divider, n1.m_2.a), composer);
            r0.r1_2.a("TRIP AVERAGE", null, palette.textPrimary, androidx.glance.appwidget.protobuf.b1_2.M(10), bold,
                    null, androidx.glance.appwidget.protobuf.b1_2.L(1.4), null, 0L, 0, false, 0, 0, null, composer,
                    12782598, 0, 130898);
            // Reuses the handle and Native instance read above, only with selector 3. The NaN test
            // is written the other way round, but the result is the same: NaN gives an em dash.
            double tripAverage = nativeInstance.tripValue(trip, 3);
            r0.r1_2.a(!Double.isNaN(tripAverage) ? androidx.glance.appwidget.protobuf.b1_2.J(tripAverage, 1) : "\u2014",
                    null, palette.textValue, androidx.glance.appwidget.protobuf.b1_2.M(26), s2.l_2.k, null, 0L, null,
                    0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
            r0.r1_2.a("mpg", null, palette.textSecondary, androidx.glance.appwidget.protobuf.b1_2.M(11), null, null,
                    0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 14 draws the density altitude from the view model, then a label and an explanatory
     * note. A NaN reading prints an em dash with no unit. Any other reading goes through b1_2.J
     * with 0 and has " ft" appended.
     */
    private final Object densityAltitudeCard(Object receiver, Object composerArg, Object changedArg) {
        u0.o_2 composer = (u0.o_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        if ((intValue & 0x11) == 16 && composer.y()) {
            composer.O();
        } else {
            double altitude = viewModel.densityAltitude();
            // The unit is added only on the non-NaN path, so the screen never shows " ft" on its
            // own.
            String altitudeText = Double.isNaN(altitude) ? "\u2014"
                    : androidx.glance.appwidget.protobuf.b1_2.J(altitude, 0).concat(" ft");
            Palette palette = this.palette;
            r0.r1_2.a(altitudeText, null, palette.textValue, androidx.glance.appwidget.protobuf.b1_2.M(28), s2.l_2.k, null, 0L,
                    null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
            r0.r1_2.a("density altitude", null, palette.textSecondary, androidx.glance.appwidget.protobuf.b1_2.M(11),
                    null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
            r0.r1_2.a("The altitude the air feels like, and what explains the same car running differently on a cold morning and a hot afternoon. Pressure and air temperature come from the car.",
                    null, palette.textPrimary, androidx.glance.appwidget.protobuf.b1_2.M(11), null, null, 0L, null, 0L,
                    0, false, 0, 0, null, composer, 3072, 0, 131058);
        }
        return Unit.INSTANCE;
    }

    /**
     * Each case casts composerArg to u0.o_2 and changedArg to Number on its own. A changedArg that
     * is not a Number makes the cast throw ClassCastException. Cases 12 to 14 hand all three
     * arguments to the helpers unchanged.
     */
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        int kind = this.kind;
        // Starts as an em dash on every call. It serves as the fallback for the voltage row in
        // case 2, for the addressing row in case 3 when no addressing is known, and for the car
        // row in case 11 when no name can be built.
        String text = "\u2014";
        // The bare modifier that the row layouts and click targets start from.
        g1.m_2 modifier = g1.m_2.a;
        // Compared against stored slots to decide whether a callback still has to be created.
        u0.r0_2 empty = u0.l_2.a;
        Palette palette = this.palette;
        Object unit = Unit.INSTANCE;
        CarViewModel viewModel = this.viewModel;
        switch (kind) {
            // With an empty list, the message depends only on the connection. Connected reads as a
            // good outcome; disconnected asks the user to connect and drive.
            case 0: {
                u0.o_2 composer = (u0.o_2) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if ((intValue & 0x11) == 16 && composer.y()) {
                    composer.O();
                } else {
                    r0.r1_2.a(viewModel.isConnected() ? "Nothing yet \u2014 which is the good outcome."
                            : "Connect and drive; this fills in on its own.", null, palette.textPrimary,
                            androidx.glance.appwidget.protobuf.b1_2.M(12), null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 3072, 0, 131058);
                }
                return unit;
            }
            // Kind 1 shows the log recorder. While recording, it shows a red label and two
            // counters from Native. Otherwise it shows "Not recording" and a note about what
            // recording would capture.
            case 1: {
                u0.o_2 composer = (u0.o_2) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // The log handle is read before the flag test, like the trip handle in tripCard.
                int log = viewModel.logHandle;
                if ((intValue & 0x11) == 16 && composer.y()) {
                    composer.O();
                } else if (viewModel.isRecording()) {
                    // Each of the two branches opens with its own composer.T and closes with
                    // composer.q(false), so only one pair runs per pass.
                    composer.T(-1013454709);
                    long crimson = palette.color("crimson").argb;
                    long labelSize = androidx.glance.appwidget.protobuf.b1_2.M(10);
                    s2.l_2 bold = s2.l_2.l;
                    r0.r1_2.a("RECORDING", null, crimson, labelSize, bold, null,
                            androidx.glance.appwidget.protobuf.b1_2.L(1.6), null, 0L, 0, false, 0, 0, null, composer,
                            12782598, 0, 130898);
                    Native nativeInstance = Native.INSTANCE;
                    // logValue with selector 1 is shown with " rows" appended, and selector 2
                    // below it with " seconds". Both go through b1_2.J with 0.
                    r0.r1_2.a(androidx.glance.appwidget.protobuf.b1_2.J(nativeInstance.logValue(log, 1), 0).concat(" rows"),
                            null, palette.textValue, androidx.glance.appwidget.protobuf.b1_2.M(30), bold, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
                    r0.r1_2.a(androidx.glance.appwidget.protobuf.b1_2.J(nativeInstance.logValue(log, 2), 0).concat(" seconds"),
                            null, palette.textSecondary, androidx.glance.appwidget.protobuf.b1_2.M(11), null, null, 0L,
                            null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                    composer.q(false);
                } else {
                    composer.T(-1012985369);
                    r0.r1_2.a("Not recording", null, palette.textValue, androidx.glance.appwidget.protobuf.b1_2.M(18),
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
                    // gauges() is called once for the empty check and again for the count. For
                    // example, 12 gauges reads "12 channels will be recorded, one row per poll
                    // cycle."
                    r0.r1_2.a(viewModel.getGauges().isEmpty() ? "Connect to the car first \u2014 there is nothing to record yet."
                            : viewModel.getGauges().size() + " channels will be recorded, one row per poll cycle.", null,
                            palette.textPrimary, androidx.glance.appwidget.protobuf.b1_2.M(12), null, null, 0L, null, 0L,
                            0, false, 0, 0, null, composer, 3072, 0, 131058);
                    composer.q(false);
                }
                return unit;
            }
            // Kind 2 is the adapter card. A null adapter value gives a single "Not connected."
            // line. Otherwise it shows five info rows built from the Fingerprint fields.
            case 2: {
                u0.o_2 composer = (u0.o_2) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if ((intValue & 0x11) == 16 && composer.y()) {
                    composer.O();
                } else {
                    r0.r1_2.a("ADAPTER", null, palette.textPrimary, androidx.glance.appwidget.protobuf.b1_2.M(10),
                            s2.l_2.l, null, androidx.glance.appwidget.protobuf.b1_2.L(1.6), null, 0L, 0, false, 0, 0,
                            null, composer, 12782598, 0, 130898);
                    // The adapter state value is cast to Fingerprint, and null stands for no
                    // adapter.
                    Fingerprint adapter = (Fingerprint) viewModel.adapter.getValue();
                    if (adapter == null) {
                        composer.T(-467957758);
                        r0.r1_2.a("Not connected.", null, palette.textSecondary,
                                androidx.glance.appwidget.protobuf.b1_2.M(12), null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 3078, 0, 131058);
                        composer.q(false);
                    } else {
                        composer.T(-467841074);
                        String identity = adapter.identity;
                        // A string field that is blank shows as an em dash in its row.
                        ui.Components.infoRow("Identity", StringsKt.isBlank(identity) ? "\u2014" : identity, palette, composer,
                                518);
                        String device = adapter.description;
                        ui.Components.infoRow("Device", StringsKt.isBlank(device) ? "\u2014" : device, palette, composer, 518);
                        String protocol = adapter.protocolName;
                        ui.Components.infoRow("Protocol", StringsKt.isBlank(protocol) ? "\u2014" : protocol, palette, composer,
                                518);
                        String voltage = adapter.voltage;
                        // The condition is inverted here, and the fallback is text, which still
                        // holds its starting em dash in this case. The result matches the rows
                        // above.
                        ui.Components.infoRow("Voltage", !StringsKt.isBlank(voltage) ? voltage : text, palette, composer, 518);
                        // The chip row depends only on whether adapter.stn is null. Its contents
                        // are never shown, and either way one of two fixed labels appears.
                        ui.Components.infoRow("Chip",
                                adapter.stnIdentity != null ? "STN \u2014 segments ISO-TP natively" : "ELM327 or clone", palette,
                                composer, 518);
                        composer.q(false);
                    }
                }
                return unit;
            }
            // Kind 3 describes the car. It shows the vehicle name, the addressing mode, counts of
            // Mode 01 PIDs and of gauges, and a warning for a connected car that lists no sensors.
            case 3: {
                u0.o_2 composer = (u0.o_2) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if ((intValue & 0x11) == 16 && composer.y()) {
                    composer.O();
                } else {
                    r0.r1_2.a("THE CAR", null, palette.textPrimary, androidx.glance.appwidget.protobuf.b1_2.M(10),
                            s2.l_2.l, null, androidx.glance.appwidget.protobuf.b1_2.L(1.6), null, 0L, 0, false, 0, 0,
                            null, composer, 12782598, 0, 130898);
                    String vehicle = viewModel.vehicleName();
                    ui.Components.infoRow("Vehicle", vehicle == null ? "\u2014" : vehicle, palette, composer, 518);
                    // A null addressing skips the switch, so the row shows the em dash held in
                    // text.
                    FilterMode addressing = (FilterMode) viewModel.addressing.getValue();
                    if (addressing != null) {
                        // Every Addressing constant needs its own case. A constant added to the
                        // enum without a label here reaches the default and throws
                        // androidx.car.app.v_2.
                        switch (addressing) {
                            case PHYSICAL:
                                text = "Engine ECU directly (7E0/7E8)";
                                break;
                            case UNFILTERED:
                                text = "Engine ECU, replies unfiltered";
                                break;
                            case FUNCTIONAL:
                                text = "Broadcast \u2014 every module answers";
                                break;
                            case DEAF:
                                text = "The car answered nothing";
                                break;
                            default:
                                throw new androidx.car.app.v_2(0);
                        }
                    }
                    ui.Components.infoRow("Addressing", text, palette, composer, 518);
                    // Both counts come from list sizes read on this pass, so an empty list shows
                    // "0" and never an em dash.
                    ui.Components.infoRow("Mode 01 PIDs", String.valueOf(viewModel.mode01Pids().size()), palette,
                            composer, 518);
                    ui.Components.infoRow("Gauges available", String.valueOf(viewModel.getGauges().size()), palette,
                            composer, 518);
                    // Shown only when both conditions hold. A disconnected car with no PIDs shows
                    // no warning.
                    if (viewModel.isConnected() && viewModel.mode01Pids().isEmpty()) {
                        r0.r1_2.a("The adapter is talking and the car answered the first probe, but it listed no sensors. That is unusual and worth the log.",
                                null, palette.warning, androidx.glance.appwidget.protobuf.b1_2.M(11), null, null, 0L,
                                null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                    }
                }
                return unit;
            }
            // Kind 4 lists self-test results, one row per SelfTestResult. Each row holds a mark followed
            // by a column with the test's name and detail. A note follows the list when the view
            // model's subaruWithheld flag is set.
            case 4: {
                u0.o_2 composer = (u0.o_2) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if ((intValue & 0x11) == 16 && composer.y()) {
                    composer.O();
                } else {
                    r0.r1_2.a("SELF-TESTS", null, palette.textPrimary, androidx.glance.appwidget.protobuf.b1_2.M(10),
                            s2.l_2.l, null, androidx.glance.appwidget.protobuf.b1_2.L(1.6), null, 0L, 0, false, 0, 0,
                            null, composer, 12782598, 0, 130898);
                    // The composer.T call before the loop pairs with the composer.q(false) after
                    // it, however many tests the list holds, none included.
                    composer.T(-1048561409);
                    // The state value is cast unchecked to List<SelfTestResult>. An empty list draws no
                    // rows, but the flag below is still checked.
                    for (SelfTestResult test : (List<SelfTestResult>) viewModel.selfTests.getValue()) {
                        // One row per test: the mark, then the name over its detail
                        g1.g_2 verticalAlignment = g1.c_2.o;
                        e0.i0_2 start = e0.h_2.a;
                        e0.y0_2 rowPolicy = e0.w0_2.a(new e0.e_2(8), verticalAlignment, composer, 54);
                        // The per-row setup follows the same sequence as in tripCard, once for the
                        // row and once for the inner column.
                        int rowKey = composer.P;
                        u0.g1_2 rowLocals = composer.n();
                        g1.p_2 rowModifier = g1.a_2.c(modifier, composer);
                        d2.d_2 constructor = d2.e_2.b;
                        composer.X();
                        if (composer.O) {
                            composer.m(constructor);
                        } else {
                            composer.h0();
                        }
                        d2.c_2 setMeasurePolicy = d2.e_2.f;
                        u0.c_2.t(setMeasurePolicy, rowPolicy, composer);
                        d2.c_2 setLocals = d2.e_2.e;
                        u0.c_2.t(setLocals, rowLocals, composer);
                        d2.c_2 setKeyHash = d2.e_2.g;
                        if (composer.O || !Intrinsics.areEqual(composer.I(), rowKey)) {
                            z.g_2.c(rowKey, composer, rowKey, setKeyHash);
                        }
                        d2.c_2 setModifier = d2.e_2.d;
                        u0.c_2.t(setModifier, rowModifier, composer);
                        // passed is a nullable Boolean with three outcomes. Matched against TRUE
                        // it gives a check mark, against FALSE a cross, and null gives a question
                        // mark. Only a non-null value that matched neither can reach the throw.
                        Boolean passed = test.passed;
                        Boolean yes = Boolean.TRUE;
                        String mark;
                        if (Intrinsics.areEqual(passed, yes)) {
                            mark = "\u2713";
                        } else if (Intrinsics.areEqual(passed, Boolean.FALSE)) {
                            mark = "\u2717";
                        } else {
                            if (passed != null) {
                                throw new androidx.car.app.v_2(0);
                            }
                            mark = "?";
                        }
                        // test.passed is read again to choose the colour with the same three-way
                        // rule: mint for TRUE, danger for FALSE and warning for null.
                        Boolean outcome = test.passed;
                        long markColor;
                        if (Intrinsics.areEqual(outcome, yes)) {
                            markColor = palette.color("mint").argb;
                        } else if (Intrinsics.areEqual(outcome, Boolean.FALSE)) {
                            markColor = palette.danger;
                        } else {
                            if (outcome != null) {
                                throw new androidx.car.app.v_2(0);
                            }
                            markColor = palette.warning;
                        }
                        r0.r1_2.a(mark, null, markColor, androidx.glance.appwidget.protobuf.b1_2.M(14), s2.l_2.l, null,
                                0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
                        if (!(1.0F > 0.0)) {
                            f0.a_2.a("invalid weight; must be greater than zero");
                        }
                        // The column takes the row width left over after the mark, so long detail
                        // text wraps beside the mark instead of pushing it aside.
                        LayoutWeightElement weightElement = new LayoutWeightElement(1.0F, true);
                        e0.t_2 columnPolicy = e0.r_2.a(e0.h_2.c, g1.c_2.r, composer, 0);
                        int columnKey = composer.P;
                        u0.g1_2 columnLocals = composer.n();
                        g1.p_2 columnModifier = g1.a_2.c(weightElement, composer);
                        composer.X();
                        if (composer.O) {
                            composer.m(constructor);
                        } else {
                            composer.h0();
                        }
                        u0.c_2.t(setMeasurePolicy, columnPolicy, composer);
                        u0.c_2.t(setLocals, columnLocals, composer);
                        if (composer.O || !Intrinsics.areEqual(composer.I(), columnKey)) {
                            z.g_2.c(columnKey, composer, columnKey, setKeyHash);
                        }
                        u0.c_2.t(setModifier, columnModifier, composer);
                        // Code and title are joined with one space. By Java string concatenation,
                        // a null in either field prints as the word null.
                        r0.r1_2.a(test.id + " " + test.name, null, palette.textValue,
                                androidx.glance.appwidget.protobuf.b1_2.M(12), null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 3072, 0, 131058);
                        r0.r1_2.a(test.detail, null, palette.textSecondary,
                                androidx.glance.appwidget.protobuf.b1_2.L(10.5), null, s2.q.c, 0L, null, 0L, 0, false, 0,
                                0, null, composer, 3072, 0, 130994);
                        // Two composer.q(true) calls end each iteration, one for each composer.X()
                        // call made in it. The counts must stay equal when the row changes.
                        composer.q(true);
                        composer.q(true);
                    }
                    composer.q(false);
                    // The state value is unboxed straight from Boolean, so a null value would
                    // throw NullPointerException here.
                    if ((Boolean) viewModel.subaruWithheld.getValue()) {
                        r0.r1_2.a("T1 did not agree, so every Subaru value is withheld this connection.", null,
                                palette.warning, androidx.glance.appwidget.protobuf.b1_2.M(11), null, null, 0L, null, 0L,
                                0, false, 0, 0, null, composer, 3078, 0, 131058);
                    }
                }
                return unit;
            }
            // Kind 5 reports the shared core. A null coreError gives a fixed confirmation in the
            // value colour. Otherwise the error text itself is drawn in the danger colour,
            // followed by the catalog's channel count.
            case 5: {
                u0.o_2 composer = (u0.o_2) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if ((intValue & 0x11) == 16 && composer.y()) {
                    composer.O();
                } else {
                    r0.r1_2.a("SHARED CORE", null, palette.textPrimary, androidx.glance.appwidget.protobuf.b1_2.M(10),
                            s2.l_2.l, null, androidx.glance.appwidget.protobuf.b1_2.L(1.6), null, 0L, 0, false, 0, 0,
                            null, composer, 12782598, 0, 130898);
                    String coreError = viewModel.selfTestError;
                    // coreError is read once into a local, so the text and its colour both come
                    // from the same value.
                    r0.r1_2.a(coreError == null ? "Verified \u2014 decodes identically to the iPhone app." : coreError,
                            null, coreError == null ? palette.textValue : palette.danger,
                            androidx.glance.appwidget.protobuf.b1_2.M(12), null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 3072, 0, 131058);
                    ui.Components.infoRow("Channels in catalog", String.valueOf(viewModel.catalog.channels.size()),
                            palette, composer, 518);
                }
                return unit;
            }
            // Kind 6 is the message shown when no gauge can be listed. The wording depends only on
            // isConnected.
            case 6: {
                u0.o_2 composer = (u0.o_2) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if ((intValue & 0x11) == 16 && composer.y()) {
                    composer.O();
                } else {
                    r0.r1_2.a(viewModel.isConnected()
                            ? "This car reported no sensors this app has a gauge for. Tap LOG and send it."
                            : "Nothing yet.", null, palette.textSecondary, androidx.glance.appwidget.protobuf.b1_2.M(12),
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                }
                return unit;
            }
            // Kind 7 wraps a kind-6 DashboardCards inside ui.Components.card. The nested instance
            // is built with the view-model-first constructor on every pass that draws, and shares
            // this instance's palette and view model.
            case 7: {
                u0.o_2 composer = (u0.o_2) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if ((intValue & 0x11) == 16 && composer.y()) {
                    composer.O();
                } else {
                    Palette cardPalette;
                    ui.Components.card(cardPalette = this.palette, null,
                            c1.e_2.e(-717168505, new DashboardCards(viewModel, cardPalette, 6), composer), composer,
                            392, 2);
                }
                return unit;
            }
            // Kind 8 is the detector prompt. Until detector.hasSearched() returns true it shows
            // instructions; afterwards it shows a clear result.
            case 8: {
                u0.o_2 composer = (u0.o_2) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if ((intValue & 0x11) == 16 && composer.y()) {
                    composer.O();
                } else {
                    r0.r1_2.a(viewModel.radar.hasSearched() ? "Clear \u2014 nothing in range."
                            : "Switch the detector on, then tap Find. It advertises only while it is awake.", null,
                            palette.textPrimary, androidx.glance.appwidget.protobuf.b1_2.M(12), null, null, 0L, null, 0L,
                            0, false, 0, 0, null, composer, 3072, 0, 131058);
                }
                return unit;
            }
            // Kind 9 is the about card. It shows the version, the Android release, the device, the
            // shared-core status and two fixed notes.
            case 9: {
                u0.o_2 composer = (u0.o_2) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if ((intValue & 0x11) == 16 && composer.y()) {
                    composer.O();
                } else {
                    ui.Components.infoRow("Version", "0.1.0", palette, composer, 566);
                    // Build.VERSION.RELEASE is the user-visible Android release string.
                    String release = Build.VERSION.RELEASE;
                    ui.Components.infoRow("Android", release, palette, composer, 518);
                    // Manufacturer and model are joined with one space.
                    ui.Components.infoRow("Device", Build.MANUFACTURER + " " + Build.MODEL, palette, composer, 518);
                    // Uses the same null test on coreError as case 5, shortened to "verified" or
                    // "FAILED".
                    ui.Components.infoRow("Shared core", viewModel.selfTestError == null ? "verified" : "FAILED", palette,
                            composer, 518);
                    r0.r1_2.a("A gauge cluster, a diagnostic tool and a performance meter for a car you already own. It reads: the command list it may send is fixed in the code and checked before every single command goes out, and the adapter's automatic protocol search \u2014 known to upset some cars \u2014 is never used.",
                            null, palette.textPrimary, androidx.glance.appwidget.protobuf.b1_2.L(11.5), null, null, 0L,
                            null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                    r0.r1_2.a("Nothing leaves the phone. No account, no analytics, no advertising.", null,
                            palette.textSecondary, androidx.glance.appwidget.protobuf.b1_2.M(11), null, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
                }
                return unit;
            }
            // Kind 10 draws the spoken-warnings settings. A toggle row is followed by a divider, a
            // full-width test action and a note.
            case 10: {
                u0.o_2 composer = (u0.o_2) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if ((intValue & 0x11) == 16 && composer.y()) {
                    composer.O();
                } else {
                    // The toggle's state is read fresh from spokenWarnings on each pass.
                    boolean enabled = viewModel.speech.isEnabled();
                    // The toggle callback is created only when the view model changes or the slot
                    // is still empty. The same pattern is used for the test action below, with its
                    // own T and q(false) pair.
                    composer.T(5004770);
                    boolean changed = composer.j(viewModel);
                    Object remembered = composer.I();
                    if (changed || remembered == empty) {
                        remembered = new ActionDispatcher(viewModel, 1);
                        composer.e0(remembered);
                    }
                    Function1 onCheckedChange = (Function1) remembered;
                    composer.q(false);
                    DisplayKind icon = DisplayKind.WARNING;
                    Palette rowPalette = this.palette;
                    ui.Components.toggleRow(icon, "Spoken warnings", enabled, rowPalette, onCheckedChange, composer,
                            4150);
                    // One FillElement serves as the divider's base and as the click target's base,
                    // so both span the full width.
                    FillElement fillMaxWidth = androidx.compose.foundation.layout.d_2.a;
                    e0.a_2.d(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.b(fillMaxWidth, 1),
                            rowPalette.divider, n1.m_2.a), composer);
                    long crimson = rowPalette.color("crimson").argb;
                    long fontSize = androidx.glance.appwidget.protobuf.b1_2.M(14);
                    composer.T(5004770);
                    boolean changedAgain = composer.j(viewModel);
                    Object rememberedClick = composer.I();
                    if (changedAgain || rememberedClick == empty) {
                        // The test action's callback is built around the view model, as the
                        // toggle's is, but it has its own slot, so each keeps its own instance.
                        rememberedClick = new DashboardActions(viewModel, 13);
                        composer.e0(rememberedClick);
                    }
                    Function0 onClick = (Function0) rememberedClick;
                    composer.q(false);
                    r0.r1_2.a("Speak a test warning",
                            androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.c(fillMaxWidth,
                            false, null, onClick, 7), 0.0F, 10, 1), crimson, fontSize, null, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 3078, 0, 131056);
                    r0.r1_2.a("A warning ducks the music rather than waiting for a gap, which is the difference between one you hear over a podcast and one you do not. Automatic warnings need live engine data.",
                            null, rowPalette.textSecondary, androidx.glance.appwidget.protobuf.b1_2.L(10.5), null, null,
                            0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                }
                return unit;
            }
            // Kind 11 identifies the car. Without a vehicle name it shows a prompt. Otherwise it
            // shows the car, and then engine, VIN, calibration and checksum rows wherever a value
            // exists, plus a warning when the calibration changed. The online-identification
            // consent row is always shown.
            case 11: {
                u0.o_2 composer = (u0.o_2) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // carIdentity is read before the flag test and its value is fetched twice below,
                // once for the car row and once for the engine row.
                u0.d1_2 carIdentity = viewModel.carIdentity;
                if ((intValue & 0x11) == 16 && composer.y()) {
                    composer.O();
                } else {
                    // The VIN is read once. It decides the VIN row and also forms the consent key
                    // below.
                    String vin = viewModel.vin();
                    // Each branch opens with its own composer.T. Both are closed by the
                    // composer.q(false) calls inside them.
                    if (viewModel.vehicleName() == null) {
                        composer.T(-69781236);
                        r0.r1_2.a("Connect to the car and it identifies itself.", null, palette.textSecondary,
                                androidx.glance.appwidget.protobuf.b1_2.M(12), null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 3078, 0, 131058);
                        composer.q(false);
                    } else {
                        composer.T(-69604753);
                        r5.h_2 identity = (r5.h_2) carIdentity.getValue();
                        String car;
                        // Shows identity.f when both the identity and that field are non-null.
                        // Otherwise text is built from vehicleName, and if that returns null it
                        // keeps its em dash.
                        if (identity != null && (car = (String) identity.f) != null) {
                            text = car;
                        } else {
                            String name = viewModel.vehicleName();
                            if (name != null) {
                                String fallback = viewModel.vehicleName();
                                text = StringsKt.substringBefore(name, " \u00b7 ", fallback == null ? "" : fallback);
                            }
                        }
                        ui.Components.infoRow("Car", text, palette, composer, 518);
                        r5.h_2 identityAgain = (r5.h_2) carIdentity.getValue();
                        String engine;
                        // The engine row appears only when the field exists and is not blank.
                        // Blank results are turned into null so that a single check below covers
                        // them.
                        if (identityAgain == null || (engine = (String) identityAgain.g) == null
                                || StringsKt.isBlank(engine)) {
                            engine = null;
                        }
                        // Each optional row sits in its own composer.T and composer.q(false) pair,
                        // so each row can appear or disappear without affecting the others.
                        composer.T(1798876483);
                        if (engine != null) {
                            ui.Components.infoRow("Engine", engine, palette, composer, 518);
                        }
                        composer.q(false);
                        composer.T(1798878336);
                        if (vin != null) {
                            ui.Components.infoRow("VIN", vin, palette, composer, 518);
                        }
                        composer.q(false);
                        String calibration = (String) viewModel.calibration.getValue();
                        composer.T(1798880680);
                        if (calibration != null) {
                            ui.Components.infoRow("Calibration", calibration, palette, composer, 518);
                        }
                        composer.q(false);
                        String checksum = (String) viewModel.checksum.getValue();
                        composer.T(1798883461);
                        if (checksum != null) {
                            ui.Components.infoRow("Checksum", checksum, palette, composer, 518);
                        }
                        composer.q(false);
                        String previousCalibration = (String) viewModel.previousCalibration.getValue();
                        // The warning appears only when a previous calibration is stored, and it
                        // names the old value in the sentence.
                        if (previousCalibration != null) {
                            r0.r1_2.a(HashUtils.concatStrings("The ECU calibration changed since last time \u2014 it was ",
                                    previousCalibration,
                                    ". Runs and knock-map data recorded before this describe a different tune."),
                                    null, palette.warning, androidx.glance.appwidget.protobuf.b1_2.M(12), null, null, 0L,
                                    null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                        }
                        // Pairs with the composer.T that opens this else branch.
                        composer.q(false);
                    }
                    String consent;
                    // The consent preference key is "lookup.consent." followed by the VIN. With no
                    // VIN there is no key, and the row reads "Not asked".
                    if (vin != null) {
                        consent = Native.INSTANCE.prefString("lookup.consent.".concat(vin));
                    } else {
                        consent = null;
                    }
                    // Only "1" and "0" count as answers. A stored "1" reads as allowed, "0" as
                    // declined, and null or any other string as "Not asked".
                    ui.Components.infoRow("Identifying online",
                            Intrinsics.areEqual(consent, "1") ? "Allowed for this car"
                            : Intrinsics.areEqual(consent, "0") ? "Declined for this car" : "Not asked", palette, composer, 518);
                    // The preference is read a second time here. The action appears whenever any
                    // value is stored, including values other than "1" or "0", and never without a
                    // VIN.
                    if (vin != null && Native.INSTANCE.prefString("lookup.consent.".concat(vin)) != null) {
                        long accent = palette.accent;
                        long fontSize = androidx.glance.appwidget.protobuf.b1_2.M(12);
                        composer.T(5004770);
                        boolean changed = composer.j(viewModel);
                        Object remembered = composer.I();
                        if (changed || remembered == empty) {
                            // Built around the view model, with its own slot, in the same way as
                            // the other remembered callbacks in this class.
                            remembered = new DashboardActions(viewModel, 14);
                            composer.e0(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        composer.q(false);
                        r0.r1_2.a("Ask me again",
                                androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.c(modifier,
                                false, null, onClick, 7), 0.0F, 6, 1), accent, fontSize, null, null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 3078, 0, 131056);
                    }
                }
                return unit;
            }
            case 12:
                return resetCard(receiver, composerArg, changedArg);
            case 13:
                return tripCard(receiver, composerArg, changedArg);
            case 14:
                return densityAltitudeCard(receiver, composerArg, changedArg);
            // Any kind not handled above draws the meter status row: a coloured dot, a status
            // label, a weighted spacer, and then a red "Disconnect" action.
            default: {
                u0.o_2 composer = (u0.o_2) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if ((intValue & 0x11) == 16 && composer.y()) {
                    composer.O();
                } else {
                    // Meter status row: status dot, label, then a disconnect action pushed to the end
                    g1.g_2 verticalAlignment = g1.c_2.p;
                    // Unlike the other rows in this class, this row uses alignment g1.c_2.p and
                    // passes 48 to e0.w0_2.a.
                    e0.y0_2 rowPolicy = e0.w0_2.a(e0.h_2.a, verticalAlignment, composer, 48);
                    int rowKey = composer.P;
                    u0.g1_2 rowLocals = composer.n();
                    g1.p_2 rowModifier = g1.a_2.c(modifier, composer);
                    d2.d_2 constructor = d2.e_2.b;
                    composer.X();
                    if (composer.O) {
                        composer.m(constructor);
                    } else {
                        composer.h0();
                    }
                    u0.c_2.t(d2.e_2.f, rowPolicy, composer);
                    u0.c_2.t(d2.e_2.e, rowLocals, composer);
                    d2.c_2 setKeyHash = d2.e_2.g;
                    if (composer.O || !Intrinsics.areEqual(composer.I(), rowKey)) {
                        z.g_2.c(rowKey, composer, rowKey, setKeyHash);
                    }
                    u0.c_2.t(d2.e_2.d, rowModifier, composer);
                    // The single dotSize value sets both the dot's size and the width of the
                    // spacer after it, so changing it moves the label as well.
                    float dotSize = 7;
                    g1.p_2 dotModifier = androidx.compose.foundation.layout.d_2.g(modifier, dotSize);
                    composer.T(5004770);
                    // This remembered drawing callback is keyed on the palette rather than the
                    // view model, so only a palette change rebuilds it.
                    boolean changed = composer.j(palette);
                    Object remembered = composer.I();
                    if (changed || remembered == empty) {
                        remembered = new PaletteDrawing(palette, 1);
                        composer.e0(remembered);
                    }
                    Function1 onDraw = (Function1) remembered;
                    composer.q(false);
                    r3.a_2.a(dotModifier, onDraw, composer, 6);
                    e0.a_2.d(androidx.compose.foundation.layout.d_2.j(dotSize), composer);
                    // The label depends only on meter.hasFix().
                    r0.r1_2.a(viewModel.meter.hasEnoughSamples() ? "METER LIVE" : "METER \u2014 WAITING FOR A FIX", null,
                            palette.textPrimary, androidx.glance.appwidget.protobuf.b1_2.M(10), s2.l_2.l, null,
                            androidx.glance.appwidget.protobuf.b1_2.L(1.4), null, 0L, 0, false, 0, 0, null, composer,
                            12782592, 0, 130898);
                    if (!(1.0F > 0.0)) {
                        f0.a_2.a("invalid weight; must be greater than zero");
                    }
                    // A weight of 1.0 with fill set to true lets this empty element take all the
                    // leftover row width, which pushes the Disconnect text to the row's end.
                    e0.a_2.d(new LayoutWeightElement(1.0F, true), composer);
                    long crimson = palette.color("crimson").argb;
                    long fontSize = androidx.glance.appwidget.protobuf.b1_2.M(12);
                    composer.T(5004770);
                    boolean changedAgain = composer.j(viewModel);
                    Object rememberedClick = composer.I();
                    if (changedAgain || rememberedClick == empty) {
                        rememberedClick = new DashboardActions(viewModel, 21);
                        composer.e0(rememberedClick);
                    }
                    Function0 onClick = (Function0) rememberedClick;
                    composer.q(false);
                    r0.r1_2.a("Disconnect",
                            androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.c(modifier, false,
                            null, onClick, 7), 6), crimson, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 3078, 0, 131056);
                    // The only composer.q(true) in this branch, matching the single composer.X()
                    // call for the row.
                    composer.q(true);
                }
                return unit;
            }
        }
    }

    /**
     * Takes the view model first and is used by case 7. It sets the same three fields as the
     * palette-first constructor.
     */
    public DashboardCards(CarViewModel viewModel, Palette palette, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.palette = palette;
    }
}
