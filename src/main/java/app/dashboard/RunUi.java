/*
 * Composes the run-timing and fuel-economy screens by calling the composer directly, and ends with
 * a few standalone check and conversion helpers. runScreen and fuelScreen read the view model and
 * the Native library on each pass, build their columns and rows by hand, and hand repeated pieces
 * to the smaller row, tile, chip, button and card functions. Each caller passes a changed bitmask
 * derived from its own dirty bits. Every composable function here opens a restart group, folds its
 * arguments into a dirty bitmask and skips its body when every slot reads unchanged and the
 * composer allows skipping; otherwise it emits nodes, then attaches a restart block to the
 * returned scope. Click handlers, effects and small state holders live in remembered slots and are
 * rebuilt only when the inputs they capture change, and group starts and ends stay paired in the
 * same order on every pass, even in branches that emit nothing.
 */
package app.dashboard;

import android.content.Context;
import android.os.Build;

import layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import cards.Cards;
import constraints.ConstraintBits;
import contracts.DocumentContract;
import errors.Errors;
import gestures.ScrollOrientation;
import graphics.ColorValue;
import graphics.Shapes;
import helpers.Helpers;
import keys.KeyHashes;
import lambdas.ComposableLambdaKt;
import lambdas.LambdaBlock;
import layout.Arrangements;
import layout.ColumnPolicy;
import layout.Columns;
import layout.HorizontalArrangement;
import layout.RowPolicy;
import layout.RowWeights;
import layout.Rows;
import layout.SpacingArrangement;
import layout.Spacers;
import layout.VerticalArrangement;
import locals.AndroidCompositionLocals_androidKt;
import material.Texts;
import node.NodeConstructor;
import node.NodeSetter;
import node.NodeSetters;
import node.UiNode;
import platform.SdkVersion;
import preconditions.Preconditions;
import reflection.SuppressedReflection;
import results.ResultLauncher;
import runtime.ComposeCalls;
import runtime.Composer;
import runtime.ComposerSlots;
import runtime.EmptySlot;
import runtime.LocalMap;
import runtime.MutableState;
import runtime.RecomposeScope;
import scroll.Scrolling;
import shapes.RoundedShape;
import shapes.RoundedShapes;
import text.FontFamilies;
import text.FontResolver;
import text.FontWeightAdjustment;
import text.FontWeightAdjustments;
import text.TextWeight;
import textstyle.TextAlignValue;
import tuples.Trio;
import ui.Alignments;
import ui.EmptyModifier;
import ui.HorizontalAlignment;
import ui.Modifiers;
import ui.UiModifier;
import ui.VerticalAlignment;
import widgets.ConfirmDialogs;
import widgets.Offsets;

import com.fenmelix.rpmlive.Native;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Run timing, fuel economy and run import screens, with the rows, tiles and buttons they share.
 */
public abstract class RunUi {

    /**
     * Emits one divider spacer tinted with palette.dividerColor. Its single argument slot is bits
     * 1–2 of changed. When the caller leaves them zero, the composer is asked about palette, and
     * bit 3 (value 8) selects changedInstance, an identity check, instead of changed.
     */
    public static final void divider(Palette palette, Composer composer, int changed) {
        composer.startRestartGroup(-948490488);
        // Worked case: a caller passing changed 8 with an unchanged palette gets 8 | 2 = 10. The
        // low two bits are then 2, so the body is skipped while the composer is skipping. A
        // changed palette gives 4 instead, the low bits become 0 and the spacer is emitted again.
        if ((((changed & 6) == 0 ? (((changed & 8) == 0 ? composer.changed(palette) : composer.changedInstance(palette)) ? 4 : 2) | changed : changed) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            float start = 14;
            Spacers.spacer(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.b(androidx.compose.foundation.layout.a_2.k(EmptyModifier.INSTANCE,
                    start, 0.0F, 0.0F, 0.0F, 14).then(androidx.compose.foundation.layout.d_2.a), 1), palette.dividerColor, Shapes.RECTANGLE), composer);
        }
        // When endRestartGroup returns a scope, the block stored on it captures the palette and
        // changed value this call received; a null scope gets no block. The same closing step ends
        // every composable function below, each with its own captured arguments.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new BadgeStateChangeLambda(palette, changed, 1);
        }
    }

    /**
     * Builds the fuel economy page in this order: a header naming the fuel type, an economy card,
     * an optional adapter warning or connect hint, this trip's distance and fuel used, a tank
     * card, the Gasoline/E85 chips and a footer with a Reset trip link. Fuel type and tank size
     * come from Native.tripSetting on the view model's trip handle, and everything sits in one
     * weighted, vertically scrolled column.
     */
    public static final void fuelScreen(CarViewModel viewModel, Palette palette, Composer composer, int changed) {
        int trip = viewModel.tripHandle;
        composer.startRestartGroup(1056327571);
        // viewModel takes the 16/32 slot and palette the 128/256 slot, with the higher value
        // meaning the composer saw a different instance. Both are always asked of the composer
        // here, whatever the caller put in changed.
        int dirty = changed | (composer.changedInstance(viewModel) ? 32 : 16) | (composer.changedInstance(palette) ? 256 : 128);
        // 0x93 keeps bits 0–1 plus the two unchanged bits. 146 (0x92) requires both arguments
        // unchanged and the caller's low bits equal to 2 before the body may be skipped.
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            viewModel.getChangeCount();
            List sensors = viewModel.getSensors();
            boolean hasMaf;
            // hasMaf becomes true as soon as one sensor's channel equals "MAF". An empty list, or
            // a full pass without a match, breaks out of the inner label and falls through to the
            // false assignment.
            mafSearch: {
                mafMissing: {
                    if (sensors == null || !sensors.isEmpty()) {
                        Iterator iterator = sensors.iterator();
                        do {
                            if (!iterator.hasNext()) {
                                break mafMissing;
                            }
                        } while (!((Channel) iterator.next()).channel.equals("MAF"));
                        hasMaf = true;
                        break mafSearch;
                    }
                }
                hasMaf = false;
            }
            List sensorsForSpeed = viewModel.getSensors();
            boolean hasSpeed;
            // Same search for the "Vehicle speed" channel. Both flags are handed to the warning
            // card below and also decide whether that card appears.
            speedSearch: {
                speedMissing: {
                    if (sensorsForSpeed == null || !sensorsForSpeed.isEmpty()) {
                        Iterator iterator = sensorsForSpeed.iterator();
                        do {
                            if (!iterator.hasNext()) {
                                break speedMissing;
                            }
                        } while (!((Channel) iterator.next()).channel.equals("Vehicle speed"));
                        hasSpeed = true;
                        break speedSearch;
                    }
                }
                hasSpeed = false;
            }
            String sessionKey = viewModel.getSessionKey();
            // Remember pattern used throughout this class: inside a replace group the cached
            // object is kept unless the view model instance changed or the slot is still EMPTY, as
            // it is on first composition. In either of those cases a fresh object is stored with
            // updateRememberedValue. Here the cached object is the coroutine body for the effect
            // below.
            composer.startReplaceGroup(5004770);
            boolean viewModelChanged = composer.changedInstance(viewModel);
            Object effectRemembered = composer.rememberedValue();
            EmptySlot empty = ComposerSlots.EMPTY;
            if (viewModelChanged || effectRemembered == empty) {
                effectRemembered = new TripUseCoroutine(viewModel, null, 1);
                composer.updateRememberedValue(effectRemembered);
            }
            Function2 effect = (Function2) effectRemembered;
            composer.end(false);
            // The session key goes in as the effect's key alongside the cached body. A new view
            // model instance yields a new body object even when the session key stays the same.
            ComposeCalls.launchedEffect(effect, sessionKey, composer);
            Native nativeLib = Native.INSTANCE;
            double nan = Double.NaN;
            boolean e85;
            // Setting 0 is read as a flag: any value of 0.5 or more selects E85. NaN, the default
            // passed in, fails the comparison, so an unset value reads as gasoline.
            if (nativeLib.tripSetting(trip, 0, Double.NaN) >= 0.5) {
                e85 = true;
            } else {
                e85 = false;
            }
            // Setting 1 is the tank size, labelled below in gallons. NaN, zero or a negative value
            // make the Fuel header say the size is not set.
            double tankSize = nativeLib.tripSetting(trip, 1, Double.NaN);
            Sample fuelLevelReading = (Sample) viewModel.readings.get("Fuel Level");
            // Without a "Fuel Level" reading the level stays NaN, and the tank card receives it
            // that way.
            double fuelLevel = fuelLevelReading != null ? fuelLevelReading.value : nan;
            // With the constant weight 1.0 this check cannot throw. It sits before each
            // LayoutWeightElement built from that weight.
            if (!(1.0F > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // The column takes weight 1 of its parent and scrolls vertically, with a scroll state
            // remembered across recompositions. Children are spaced 10 apart and start-aligned.
            UiModifier columnModifier = Scrolling.verticalScroll(new LayoutWeightElement(1.0F, true), Scrolling.rememberScrollState(composer));
            HorizontalArrangement startArrangement = Arrangements.start;
            float gap = 10;
            ColumnPolicy columnPolicy = Columns.measurePolicy(new SpacingArrangement(gap), Alignments.start, composer, 6);
            int keyHash = composer.compoundKeyHash;
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = Modifiers.materialize(columnModifier, composer);
            UiNode.COMPANION.getClass();
            NodeConstructor constructor = NodeSetters.constructor;
            // Node pattern used for every row and column in this class: reuse the node when the
            // composer is not inserting, create one otherwise, then push the measure policy, local
            // map, key hash and modifier. Each startReusableNode is closed later by
            // composer.end(true), after the node's children.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            ComposeCalls.set(setMeasurePolicy, columnPolicy, composer);
            NodeSetter setLocalMap = NodeSetters.setLocalMap;
            ComposeCalls.set(setLocalMap, localMap, composer);
            NodeSetter setKeyHash = NodeSetters.setKeyHash;
            // The key hash is written only when inserting, or when the remembered value differs
            // from the current compoundKeyHash. An unchanged hash therefore costs no update.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                KeyHashes.apply(keyHash, composer, keyHash, setKeyHash);
            }
            NodeSetter setModifier = NodeSetters.setModifier;
            ComposeCalls.set(setModifier, materialized, composer);
            // Moves palette's dirty bits (128/256) down three places into the 16/32 slot that the
            // header call reads for its second argument, and presets 0x46. With an unchanged
            // palette, 0x80 >> 3 = 0x10, so headerFlags = 0x56.
            int headerFlags = dirty >> 3 & 0x70 | 0x46;
            androidx.glance.appwidget.protobuf.b1_2.l("Fuel economy", palette, e85 ? "E85" : "Gasoline", composer, headerFlags, 0);
            LambdaBlock economyContent = ComposableLambdaKt.composableLambda(-1976960904, new DashboardCards(viewModel, palette, 13), composer);
            // Cards.card takes palette first, so its bits move down six places into the 2/4 slot.
            // A changed palette (256) gives 4 and cardFlags 0x18C; an unchanged one gives 0x18A.
            int cardFlags = 0x188 | dirty >> 6 & 0xe;
            Cards.card(palette, null, economyContent, composer, cardFlags, 2);
            // Three branches, each in its own replace group with a distinct key. A
            // warning-coloured card appears when connected but lacking MAF or vehicle speed, a
            // hint appears when disconnected, and otherwise an empty group keeps the group
            // sequence the same shape on every pass.
            if (viewModel.isConnected() && (!hasMaf || !hasSpeed)) {
                composer.startReplaceGroup(-363458985);
                long warning = palette.warningColor;
                Cards.card(palette, new ColorValue(warning), ComposableLambdaKt.composableLambda(1700182291, new NoAdapterCard(palette, hasMaf, hasSpeed), composer), composer, cardFlags, 0);
                composer.end(false);
            } else if (!viewModel.isConnected()) {
                composer.startReplaceGroup(-362529140);
                Texts.text("Connect to the car to measure fuel economy.", null, palette.secondaryText,
                        androidx.glance.appwidget.protobuf.b1_2.L(11.5), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 3078, 0, 131058);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-362393639);
                composer.end(false);
            }
            androidx.glance.appwidget.protobuf.b1_2.l("This trip", palette, null, composer, headerFlags, 4);
            SpacingArrangement rowSpacing = new SpacingArrangement(gap);
            VerticalAlignment top = Alignments.top;
            // Distance and fuel used for the trip sit side by side in this row, 10 apart and
            // top-aligned, each given RowWeights.fill() as its modifier.
            RowPolicy tripPolicy = Rows.measurePolicy(rowSpacing, top, composer, 6);
            int tripKeyHash = composer.compoundKeyHash;
            LocalMap tripLocalMap = composer.currentLocalMap();
            EmptyModifier base = EmptyModifier.INSTANCE;
            UiModifier tripMaterialized = Modifiers.materialize(base, composer);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeCalls.set(setMeasurePolicy, tripPolicy, composer);
            ComposeCalls.set(setLocalMap, tripLocalMap, composer);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), tripKeyHash)) {
                KeyHashes.apply(tripKeyHash, composer, tripKeyHash, setKeyHash);
            }
            ComposeCalls.set(setModifier, tripMaterialized, composer);
            // Trip values 0 and 1 are labelled as miles and gallons, and are shown with 2 and 3
            // decimals respectively.
            double distance = nativeLib.tripValue(trip, 0);
            UiModifier distanceModifier = RowWeights.fill();
            // statTile keeps palette in its 8192/16384 slot, so palette's bits move up six places:
            // 0x180 << 6 = 0x6000. The preset 0x8d86 fills the label, decimals and unit slots, so
            // statTile trusts them without asking the composer. Its 0x8000 bit selects an identity
            // check for palette, while value and modifier are still asked.
            int tileFlags = 0x8d86 | dirty << 6 & 0xe000;
            statTile("DISTANCE", distance, 2, "miles", palette, distanceModifier, composer, tileFlags);
            statTile("FUEL USED", nativeLib.tripValue(trip, 1), 3, "gallons", palette, RowWeights.fill(), composer, tileFlags);
            // Closes the trip row node, so the next header goes back into the outer column.
            composer.end(true);
            // A tankSize above zero shows b1_2.J(tankSize, 1) with " gal tank" appended. Zero, a
            // negative value or NaN (NaN > 0.0 is false) shows "tank size not set".
            androidx.glance.appwidget.protobuf.b1_2.l("Fuel", palette,
                    tankSize > 0.0 ? androidx.glance.appwidget.protobuf.b1_2.J(tankSize, 1).concat(" gal tank")
                    : "tank size not set", composer, headerFlags, 0);
            Cards.card(palette, null, ComposableLambdaKt.composableLambda(2047822831, new TankCard(palette, fuelLevel, tankSize, viewModel), composer), composer, cardFlags, 2);
            androidx.glance.appwidget.protobuf.b1_2.l("Fuel type", palette, null, composer, headerFlags, 4);
            // The chip row pairs a rounded 24 shape with cardBackground and a 4 value on its
            // modifier, and its chips are 4 apart.
            UiModifier chipRowBackground = androidx.compose.foundation.a_2.b(androidx.glance.appwidget.protobuf.b1_2.A(androidx.compose.foundation.layout.d_2.a,
                    RoundedShapes.rounded(24)), palette.cardBackground, Shapes.RECTANGLE);
            float chipGap = 4;
            UiModifier chipRowModifier = androidx.compose.foundation.layout.a_2.g(chipRowBackground, chipGap);
            RowPolicy chipRowPolicy = Rows.measurePolicy(new SpacingArrangement(chipGap), top, composer, 6);
            int chipRowKeyHash = composer.compoundKeyHash;
            LocalMap chipRowLocalMap = composer.currentLocalMap();
            UiModifier chipRowMaterialized = Modifiers.materialize(chipRowModifier, composer);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeCalls.set(setMeasurePolicy, chipRowPolicy, composer);
            ComposeCalls.set(setLocalMap, chipRowLocalMap, composer);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), chipRowKeyHash)) {
                KeyHashes.apply(chipRowKeyHash, composer, chipRowKeyHash, setKeyHash);
            }
            ComposeCalls.set(setModifier, chipRowMaterialized, composer);
            // Exactly one chip is selected, since gasoline is the negation of e85.
            boolean gasoline = !e85;
            UiModifier gasolineModifier = RowWeights.fill();
            composer.startReplaceGroup(5004770);
            boolean gasolineChanged = composer.changedInstance(viewModel);
            Object gasolineRemembered = composer.rememberedValue();
            if (gasolineChanged || gasolineRemembered == empty) {
                // Each chip's handler is a DashboardActions over the view model, rebuilt only when
                // the view model instance changes. The trailing number differs per handler: 19
                // here, 20 for E85 and 16 for Reset trip.
                gasolineRemembered = new DashboardActions(viewModel, 19);
                composer.updateRememberedValue(gasolineRemembered);
            }
            Function0 onGasoline = (Function0) gasolineRemembered;
            composer.end(false);
            // choiceChip keeps palette in the same 128/256 slot, so dirty & 0x380 passes those
            // bits, plus the 0x200 bit, straight through. 0x206 presets the label slot and the
            // 0x200 bit.
            int chipFlags = dirty & 0x380 | 0x206;
            choiceChip("Gasoline", gasoline, palette, gasolineModifier, onGasoline, composer, chipFlags);
            UiModifier e85Modifier = RowWeights.fill();
            composer.startReplaceGroup(5004770);
            boolean e85Changed = composer.changedInstance(viewModel);
            Object e85Remembered = composer.rememberedValue();
            if (e85Changed || e85Remembered == empty) {
                e85Remembered = new DashboardActions(viewModel, 20);
                composer.updateRememberedValue(e85Remembered);
            }
            Function0 onE85 = (Function0) e85Remembered;
            composer.end(false);
            choiceChip("E85", e85, palette, e85Modifier, onE85, composer, chipFlags);
            composer.end(true);
            Texts.text("Choose the fuel in your tank. Economy is estimated from airflow; the fuel choice changes that calculation.",
                    null, palette.secondaryText, androidx.glance.appwidget.protobuf.b1_2.L(11.5), null, null, 0L, null, 0L, 0, false, 0,
                    0, null, composer, 3072, 0, 131058);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            // The footer row centres a weighted note and the Reset trip link vertically.
            RowPolicy footerPolicy = Rows.measurePolicy(Arrangements.start, centerVertically, composer, 48);
            int footerKeyHash = composer.compoundKeyHash;
            LocalMap footerLocalMap = composer.currentLocalMap();
            UiModifier footerMaterialized = Modifiers.materialize(base, composer);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeCalls.set(setMeasurePolicy, footerPolicy, composer);
            ComposeCalls.set(setLocalMap, footerLocalMap, composer);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), footerKeyHash)) {
                KeyHashes.apply(footerKeyHash, composer, footerKeyHash, setKeyHash);
            }
            ComposeCalls.set(setModifier, footerMaterialized, composer);
            long muted = palette.mutedText;
            long noteSize = androidx.glance.appwidget.protobuf.b1_2.M(11);
            Texts.text("Tracks while connected. Gaps in car data are skipped.", RowWeights.fill(), muted, noteSize, null, null, 0L,
                    null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131056);
            // The link uses the palette colour named "crimson", and its click handler is a
            // remembered DashboardActions built with 16.
            long crimson = palette.named("crimson").color;
            long resetSize = androidx.glance.appwidget.protobuf.b1_2.M(12);
            composer.startReplaceGroup(5004770);
            boolean resetChanged = composer.changedInstance(viewModel);
            Object resetRemembered = composer.rememberedValue();
            if (resetChanged || resetRemembered == empty) {
                resetRemembered = new DashboardActions(viewModel, 16);
                composer.updateRememberedValue(resetRemembered);
            }
            Function0 onResetTrip = (Function0) resetRemembered;
            composer.end(false);
            UiModifier resetClickable = androidx.compose.foundation.a_2.c(base, false, null, onResetTrip, 7);
            float resetPadding = 8;
            Texts.text("Reset trip", androidx.compose.foundation.layout.a_2.g(resetClickable, resetPadding), crimson, resetSize, null, null, 0L, null,
                    0L, 0, false, 0, 0, null, composer, 3078, 0, 131056);
            composer.end(true);
            // A final spacer of 8 pads the end of the content. The end(true) that follows closes
            // the scrolling column opened at the top.
            Spacers.spacer(androidx.compose.foundation.layout.d_2.b(base, resetPadding), composer);
            composer.end(true);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new BadgeContentLambda(viewModel, palette, changed, 16);
        }
    }

    /**
     * Shows the "Import a run" header and a card holding a launcher built from a DocumentContract.
     * Two remembered states, the import summary list and the pending URI, outlive recompositions
     * and are shared by the result callback and the card content.
     */
    public static final void importRunCard(CarViewModel viewModel, Palette palette, Composer composer, int changed) {
        composer.startRestartGroup(-2077492497);
        int dirty = (composer.changedInstance(viewModel) ? 32 : 16) | changed | (composer.changedInstance(palette) ? 256 : 128);
        // 0x91 leaves out bit 1, so skipping needs bit 0 of changed clear plus both view model and
        // palette unchanged (0x90).
        if ((dirty & 0x91) == 144 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The summary state is created once with no key and starts as an empty list. This
            // function only reads it afterwards.
            composer.startReplaceGroup(1849434622);
            Object summaryRemembered = composer.rememberedValue();
            EmptySlot empty = ComposerSlots.EMPTY;
            if (summaryRemembered == empty) {
                summaryRemembered = ComposeCalls.mutableStateOf(CollectionsKt.emptyList());
                composer.updateRememberedValue(summaryRemembered);
            }
            MutableState importSummary = (MutableState) summaryRemembered;
            // The pending-URI state sits in a second group with the same key, opened after the
            // first one closes, and it starts null.
            Object pendingRemembered = Helpers.endGroupAndRemember(composer, false, 1849434622);
            if (pendingRemembered == empty) {
                pendingRemembered = ComposeCalls.mutableStateOf(null);
                composer.updateRememberedValue(pendingRemembered);
            }
            MutableState pendingUri = (MutableState) pendingRemembered;
            composer.end(false);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.localContext);
            DocumentContract openDocument = new DocumentContract(0);
            composer.startReplaceGroup(-1224400529);
            // The result callback captures both states. It is rebuilt when either the view model
            // or the Android context changes, so a new context gets a new callback.
            boolean inputsChanged = composer.changedInstance(viewModel) | composer.changedInstance(context);
            Object callbackRemembered = composer.rememberedValue();
            if (inputsChanged || callbackRemembered == empty) {
                callbackRemembered = new ImportFileCallback(viewModel, context, pendingUri, importSummary);
                composer.updateRememberedValue(callbackRemembered);
            }
            Function1 onResult = (Function1) callbackRemembered;
            composer.end(false);
            ResultLauncher launcher = androidx.glance.appwidget.protobuf.b1_2.S(openDocument, onResult, composer);
            // As in the other headers, palette's bits move down three places into the 16/32 slot.
            // 0x1c6 also presets the third slot, which holds the literal subtitle here.
            androidx.glance.appwidget.protobuf.b1_2.l("Import a run", palette, "Dragy, VBOX or a CSV", composer,
                    0x1c6 | dirty >> 3 & 0x70, 0);
            // The card content receives the launcher together with both states, the same two the
            // callback above captured.
            Cards.card(palette, null, ComposableLambdaKt.composableLambda(-1258144930, new app.CardContent(palette, launcher, pendingUri, importSummary, 2), composer), composer, 0x188 | dirty >> 6 & 0xe, 2);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new BadgeContentLambda(viewModel, palette, changed, 17);
        }
    }

    /**
     * One row of the auto-logged intervals list: the name in semibold, an optional muted detail, a
     * weighted spacer, and the best time at the far end in monospace. Each of the four argument
     * slots is asked of the composer only when the caller left it zero.
     */
    public static final void intervalRow(String name, String detail, double best, Palette palette, Composer composer, int changed) {
        composer.startRestartGroup(-1831151349);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(name) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(detail) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedDouble(best) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= ((changed & 0x1000) == 0 ? composer.changed(palette) : composer.changedInstance(palette)) ? 2048 : 1024;
        }
        // 0x493 picks bits 0–1 and the unchanged bit of the detail, best and palette slots. 1170
        // (0x492) means all four arguments read unchanged and bit 0 is clear.
        if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            UiModifier padded = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.d_2.a, 16, 14);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            RowPolicy rowPolicy = Rows.measurePolicy(Arrangements.start, centerVertically, composer, 48);
            int keyHash = composer.compoundKeyHash;
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = Modifiers.materialize(padded, composer);
            UiNode.COMPANION.getClass();
            NodeConstructor constructor = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeCalls.set(NodeSetters.setMeasurePolicy, rowPolicy, composer);
            ComposeCalls.set(NodeSetters.setLocalMap, localMap, composer);
            NodeSetter setKeyHash = NodeSetters.setKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                KeyHashes.apply(keyHash, composer, keyHash, setKeyHash);
            }
            ComposeCalls.set(NodeSetters.setModifier, materialized, composer);
            // The name's slot bits (dirty & 0xe) pass straight into the text call's first slot,
            // and 0x30c00 presets the other slots.
            Texts.text(name, null, palette.primaryText, androidx.glance.appwidget.protobuf.b1_2.M(15), TextWeight.semiBold, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, dirty & 0xe | 0x30c00, 0, 131026);
            composer.startReplaceGroup(-1284516685);
            // A null detail emits nothing inside this replace group, leaving out both the spacer
            // of 8 and the second text. The detail's 16/32 bits move down three places into that
            // text's first slot.
            if (detail != null) {
                Spacers.spacer(androidx.compose.foundation.layout.d_2.j(8), composer);
                Texts.text(detail, null, palette.mutedText, androidx.glance.appwidget.protobuf.b1_2.M(11), null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, dirty >> 3 & 0xe | 0xc00, 0, 131058);
            }
            composer.end(false);
            if ((1.0F > 0.0 ? 1 : 0) == 0) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // The weighted spacer takes the leftover width, pushing the time to the end of the
            // row.
            Spacers.spacer(new LayoutWeightElement(1.0F, true), composer);
            // A NaN best shows an em dash in the muted colour. Otherwise it shows b1_2.J(best, 2)
            // followed by " s" in the primary colour.
            Texts.text(Double.isNaN(best) ? "\u2014" : androidx.glance.appwidget.protobuf.b1_2.J(best, 2).concat(" s"), null,
                    Double.isNaN(best) ? palette.mutedText : palette.primaryText, androidx.glance.appwidget.protobuf.b1_2.M(15), null, FontFamilies.monospace, 0L,
                    null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 130994);
            composer.end(true);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new DualCallbackAction(name, detail, best, palette, changed);
        }
    }

    // Packs the value into the upper 32 bits; the lower half stays zero.
    public static final long packHigh(int value) {
        int zero = Offsets.zero;
        // Shift binds before |, so the result is (value << 32) | 0. For example, 3 becomes
        // 0x0000000300000000 (12884901888). The int is widened to long before shifting, so a
        // negative value keeps its sign: -1 becomes 0xFFFFFFFF00000000.
        return (long) value << 32 | 0 & 0xffffffffL;
    }

    /**
     * Builds the run page from top to bottom: speed source status with a meter connect button or
     * meter card, the run timer and its arm button, and the 0–60, ⅛ and ¼ mile results. Then come
     * a speed-source card, the auto-logged intervals, up to eight recent interval results with
     * clear and reset actions, and finally air, dyno and import cards. onOpenDyno is passed on to
     * the dyno card's content.
     */
    public static final void runScreen(CarViewModel viewModel, Palette palette, Function0 onOpenDyno, Composer composer, int changed) {
        VerticalAlignment top = Alignments.top;
        androidx.car.app.messaging.model.f_2 rectangle = Shapes.RECTANGLE;
        int intervalHandle = viewModel.intervalsHandle;
        FusionTracker phoneGps = viewModel.fusion;
        BleManager meter = viewModel.meter;
        long warning = palette.warningColor;
        long cardBackground = palette.cardBackground;
        HorizontalAlignment start = Alignments.start;
        // onOpenDyno must not be null, and the check runs before any group is opened.
        Intrinsics.checkNotNullParameter(onOpenDyno, "onOpenDyno");
        composer.startRestartGroup(-733262639);
        int dirty;
        // onOpenDyno's 1024/2048 slot is never asked of the composer. The 0x400 bit that 1170
        // (0x492) requires must therefore come from the caller's changed; without it this body
        // never skips.
        if (((dirty = changed | (composer.changedInstance(viewModel) ? 32 : 16) | (composer.changedInstance(palette) ? 256 : 128)) & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            viewModel.getChangeCount();
            ((Number) meter.sampleCountState.getValue()).intValue();
            // A disposable effect keyed on Unit.INSTANCE, the same object on every pass. Its
            // disposer is built around the view model and rebuilt only for a new view model
            // instance.
            composer.startReplaceGroup(5004770);
            boolean disposerChanged = composer.changedInstance(viewModel);
            Object disposerRemembered = composer.rememberedValue();
            EmptySlot empty = ComposerSlots.EMPTY;
            if (disposerChanged || disposerRemembered == empty) {
                disposerRemembered = new ActionDispatcher(viewModel, 10);
                composer.updateRememberedValue(disposerRemembered);
            }
            Function1 disposer = (Function1) disposerRemembered;
            composer.end(false);
            Object unitValue = Unit.INSTANCE;
            ComposeCalls.disposableEffect(unitValue, disposer, composer);
            composer.startReplaceGroup(5004770);
            boolean effectChanged = composer.changedInstance(viewModel);
            Object effectRemembered = composer.rememberedValue();
            if (effectChanged || effectRemembered == empty) {
                // A launched effect with the same constant key runs RunEffect, which is also
                // cached per view model instance.
                effectRemembered = new RunEffect(viewModel, null, 1);
                composer.updateRememberedValue(effectRemembered);
            }
            Function2 effect = (Function2) effectRemembered;
            composer.end(false);
            ComposeCalls.launchedEffect(effect, unitValue, composer);
            // runState maps to a label: 1 Armed, 2 Running, 3 Finished, 4 Interrupted, anything
            // else Idle. The colour follows a different grouping: 2 is "mint", 3 the accent, 4 the
            // warning colour, and both 1 and Idle fall to "crimson". For example, state 1 shows
            // "Armed" in crimson.
            int runState = ((Number) viewModel.runState.getValue()).intValue();
            String stateLabel = runState != 1
                    ? runState != 2 ? runState != 3 ? runState != 4 ? "Idle" : "Interrupted" : "Finished" : "Running"
                    : "Armed";
            long stateColor = runState != 2 ? runState != 3 ? runState != 4 ? palette.named("crimson").color : warning : palette.accentColor
                    : palette.named("mint").color;
            if (!(1.0F > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            UiModifier columnModifier = Scrolling.verticalScroll(new LayoutWeightElement(1.0F, true), Scrolling.rememberScrollState(composer));
            HorizontalArrangement startArrangement = Arrangements.start;
            float gap = 10;
            ColumnPolicy columnPolicy = Columns.measurePolicy(new SpacingArrangement(gap), start, composer, 6);
            int keyHash = composer.compoundKeyHash;
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = Modifiers.materialize(columnModifier, composer);
            UiNode.COMPANION.getClass();
            NodeConstructor constructor = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            ComposeCalls.set(setMeasurePolicy, columnPolicy, composer);
            NodeSetter setLocalMap = NodeSetters.setLocalMap;
            ComposeCalls.set(setLocalMap, localMap, composer);
            NodeSetter setKeyHash = NodeSetters.setKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                KeyHashes.apply(keyHash, composer, keyHash, setKeyHash);
            }
            NodeSetter setModifier = NodeSetters.setModifier;
            ComposeCalls.set(setModifier, materialized, composer);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.localContext);
            // The header subtitle picks the first source available, in order: a connected meter,
            // then active phone fusion, else the car alone.
            String sourceLabel = meter.getConnected() ? "Meter" : phoneGps.isActive() ? "Phone + car" : "Car only";
            // shifted and paletteFlags move palette's 128/256 bits into the 16/32 slot used by the
            // headers and action buttons. shifted also carries the view model's 16/32 bits down
            // into the 2/4 slot for speedSourceCard.
            int shifted = dirty >> 3;
            int paletteFlags = shifted & 0x70;
            int headerFlags = 0x46 | paletteFlags;
            androidx.glance.appwidget.protobuf.b1_2.l("Speed source", palette, sourceLabel, composer, headerFlags, 0);
            // Without a meter, the screen offers a connect button whose label reflects
            // meterSearching; with one, it shows the meter card. The two branches use different
            // replace-group keys, so their slots stay apart.
            if (!meter.getConnected()) {
                composer.startReplaceGroup(1690209554);
                String meterLabel = ((Boolean) viewModel.meterSearching.getValue()).booleanValue() ? "Looking for a meter\u2026"
                        : "Connect the Dragy";
                composer.startReplaceGroup(-1633490746);
                boolean connectChanged = composer.changedInstance(viewModel) | composer.changedInstance(context);
                Object connectRemembered = composer.rememberedValue();
                if (connectChanged || connectRemembered == empty) {
                    // The connect handler also captures the Android context, so it is rebuilt when
                    // either the view model or the context changes.
                    connectRemembered = new MeterAction(viewModel, context, 2);
                    composer.updateRememberedValue(connectRemembered);
                }
                Function0 onConnect = (Function0) connectRemembered;
                composer.end(false);
                // Palette's bits arrive already set in actionButton's 16/32 slot, so actionButton
                // does not ask the composer about palette again. 0x40 is its identity-check bit.
                actionButton(meterLabel, palette, onConnect, composer, 0x40 | paletteFlags);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1690495560);
                Cards.card(palette, null, ComposableLambdaKt.composableLambda(-763640934, new DashboardCards(palette, viewModel, 15), composer), composer, 0x188 | dirty >> 6 & 0xe, 2);
                composer.end(false);
            }
            androidx.glance.appwidget.protobuf.b1_2.l("Run timer", palette, stateLabel, composer, headerFlags, 0);
            LambdaBlock timerContent = ComposableLambdaKt.composableLambda(1150355702, new TripCardContent(palette, viewModel, stateColor, stateLabel, 2), composer);
            int paletteOnly = dirty >> 6 & 0xe;
            int cardFlags = 0x188 | paletteOnly;
            Cards.card(palette, null, timerContent, composer, cardFlags, 2);
            // While Armed (1) or Running (2) the button offers to disarm; any other state offers
            // to arm.
            String armLabel = runState != 1 && runState != 2 ? "Arm timer" : "Disarm";
            composer.startReplaceGroup(-1633490746);
            // The handler captures runState, so it is rebuilt whenever the state number changes as
            // well as for a new view model. A cached handler would otherwise still hold the state
            // it was built with.
            boolean armChanged = composer.changedInt(runState) | composer.changedInstance(viewModel);
            Object armRemembered = composer.rememberedValue();
            if (armChanged || armRemembered == empty) {
                armRemembered = new RunActionTask(runState, viewModel, 1);
                composer.updateRememberedValue(armRemembered);
            }
            Function0 onArm = (Function0) armRemembered;
            composer.end(false);
            actionButton(armLabel, palette, onArm, composer, 0x40 | paletteFlags);
            String note;
            // The note follows a priority order. An interrupted run shows Native.runReason for the
            // run handle, falling back to a fixed sentence on null. With no meter, no phone fusion
            // and no car connection, it asks for a source; otherwise it explains arming. Only the
            // interrupted note uses the warning colour.
            if (runState == 4) {
                note = Native.INSTANCE.runReason(viewModel.runHandle);
                if (note == null) {
                    note = "The run was interrupted.";
                }
            } else if (!meter.getConnected() && !phoneGps.isActive() && !viewModel.isConnected()) {
                note = "Connect the car, the meter, or the phone's satellites to start timing.";
            } else {
                note = "Arm it at a standstill, then go. A run will not start until it has seen the car stationary, so arming while already moving cannot produce a 0\u201360 that never happened.";
            }
            Texts.text(note, null, runState == 4 ? warning : palette.secondaryText, androidx.glance.appwidget.protobuf.b1_2.L(11.5), null, null,
                    0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
            // The results card is a rounded column with no spacing, and divider calls separate its
            // three rows.
            androidx.glance.appwidget.protobuf.b1_2.l("Results", palette, null, composer, headerFlags, 4);
            FillElement fillWidth = androidx.compose.foundation.layout.d_2.a;
            float corner = 14;
            UiModifier resultsModifier = androidx.compose.foundation.a_2.b(androidx.glance.appwidget.protobuf.b1_2.A(fillWidth, RoundedShapes.rounded(corner)),
                    cardBackground, rectangle);
            VerticalArrangement topArrangement = Arrangements.top;
            ColumnPolicy resultsPolicy = Columns.measurePolicy(topArrangement, start, composer, 0);
            int resultsKeyHash = composer.compoundKeyHash;
            LocalMap resultsLocalMap = composer.currentLocalMap();
            UiModifier resultsMaterialized = Modifiers.materialize(resultsModifier, composer);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeCalls.set(setMeasurePolicy, resultsPolicy, composer);
            ComposeCalls.set(setLocalMap, resultsLocalMap, composer);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), resultsKeyHash)) {
                KeyHashes.apply(resultsKeyHash, composer, resultsKeyHash, setKeyHash);
            }
            ComposeCalls.set(setModifier, resultsMaterialized, composer);
            // runResult indices used here: 3 for 0–60, 4 and 5 for the ⅛ mile time and trap speed,
            // and 6 and 7 for the ¼ mile. The 0–60 row passes a null trap speed, so it shows no
            // speed.
            double zeroToSixty = viewModel.runResult(3);
            // resultRow keeps palette in its 1024/2048 slot, so palette's bits shift up three
            // places (0x80 becomes 0x400). The 0x200 bit lands on 0x1000, which is resultRow's
            // identity-check bit.
            int timeFlags = dirty << 3 & 0x1c00;
            // 0x1186 presets the label slot, the trap-speed slot (holding the null literal) and
            // 0x1000. The ⅛ and ¼ rows use 0x1006, which leaves trap speed to the composer because
            // it is computed.
            resultRow("0\u201360 mph", zeroToSixty, null, palette, composer, 0x1186 | timeFlags);
            // divider reads palette from its 2/4 slot, which paletteOnly already holds, and the 8
            // asks it for an identity check.
            int dividerFlags = 8 | paletteOnly;
            divider(palette, composer, dividerFlags);
            double eighthMile = viewModel.runResult(4);
            Double eighthTrap = viewModel.runResult(5);
            int rowFlags = 0x1006 | timeFlags;
            resultRow("\u215b mile", eighthMile, eighthTrap, palette, composer, rowFlags);
            divider(palette, composer, dividerFlags);
            resultRow("\u00bc mile", viewModel.runResult(6), viewModel.runResult(7), palette, composer, rowFlags);
            composer.end(true);
            // This second speed-source header names the source in the same priority as the card:
            // the meter only while connected and notifying, then the phone, then a connected car,
            // else "none".
            androidx.glance.appwidget.protobuf.b1_2.l("Speed source", palette,
                    meter.getConnected() && meter.getNotifying() ? "meter" : phoneGps.isActive() ? "phone" : viewModel.isConnected() ? "car" : "none", composer, headerFlags, 0);
            // speedSourceCard gets the view model's bits from shifted (32 >> 3 = 4), palette's
            // bits in its 16/32 slot, and 0x40 for an identity check.
            speedSourceCard(viewModel, palette, composer, shifted & 0xe | 0x40 | paletteFlags);
            androidx.glance.appwidget.protobuf.b1_2.l("Logged automatically", palette, "watching", composer, 0x1c6 | paletteFlags, 0);
            UiModifier intervalsModifier = androidx.compose.foundation.a_2.b(androidx.glance.appwidget.protobuf.b1_2.A(fillWidth, RoundedShapes.rounded(corner)),
                    cardBackground, rectangle);
            ColumnPolicy intervalsPolicy = Columns.measurePolicy(topArrangement, start, composer, 0);
            int intervalsKeyHash = composer.compoundKeyHash;
            LocalMap intervalsLocalMap = composer.currentLocalMap();
            UiModifier intervalsMaterialized = Modifiers.materialize(intervalsModifier, composer);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeCalls.set(setMeasurePolicy, intervalsPolicy, composer);
            ComposeCalls.set(setLocalMap, intervalsLocalMap, composer);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), intervalsKeyHash)) {
                KeyHashes.apply(intervalsKeyHash, composer, intervalsKeyHash, setKeyHash);
            }
            ComposeCalls.set(setModifier, intervalsMaterialized, composer);
            // The interval count is read from Native only when this slot is empty, and the same
            // number is reused on every later pass.
            composer.startReplaceGroup(1849434622);
            Object countRemembered = composer.rememberedValue();
            if (countRemembered == empty) {
                countRemembered = Native.INSTANCE.intervalsCount();
                composer.updateRememberedValue(countRemembered);
            }
            int intervalCount = ((Number) countRemembered).intValue();
            composer.end(false);
            composer.startReplaceGroup(1845285586);
            // Each index gets its own replace group. A null name ends that group at once and emits
            // nothing for that index.
            for (int i = 0; i < intervalCount; i++) {
                composer.startReplaceGroup(1369302345);
                Native nativeLib = Native.INSTANCE;
                String intervalName = nativeLib.intervalName(i);
                if (intervalName == null) {
                    composer.end(false);
                } else {
                    // Interval names are "speeds<TAB>description".
                    List parts = StringsKt.split(intervalName, new String[]{"\t"}, false, 0);
                    // Example: a name "60-100\tRoll" gives "60-100 mph" with detail "Roll". A name
                    // without a tab leaves getOrNull(parts, 1) null, so the row has no detail. The
                    // best time comes from Native.intervalBest on the intervals handle.
                    intervalRow(parts.get(0) + " mph", (String) CollectionsKt.getOrNull(parts, 1), nativeLib.intervalBest(intervalHandle, i), palette, composer, 0x1000 | timeFlags);
                    // A divider follows every row except the one at the last index.
                    if (i < intervalCount - 1) {
                        divider(palette, composer, dividerFlags);
                    }
                    composer.end(false);
                }
            }
            composer.end(false);
            composer.end(true);
            // A null recent text gives an empty list, which hides both the Recent section and the
            // Clear recent action.
            String recentText = Native.INSTANCE.intervalsRecent(intervalHandle);
            List recent;
            if (recentText != null) {
                // One result per line: speeds, seconds and epoch seconds, tab separated.
                Iterable lines = StringsKt.split(recentText, new String[]{"\n"}, false, 0);
                ArrayList parsed = new ArrayList<>();
                recent = parsed;
                for (String line : (Iterable<String>) lines) {
                    List fields = StringsKt.split(line, new String[]{"\t"}, false, 0);
                    Trio parsedEntry;
                    // Lines with fewer than three fields, or with an unparsable seconds value, are
                    // dropped, while an unparsable timestamp becomes 0.0. For example,
                    // "60-100\t5.2\tx" keeps 5.2 seconds with time 0.0, but "60-100\tfast\t9" is
                    // skipped. An empty recent text splits into one empty line with a single
                    // field, which is dropped.
                    if (fields.size() >= 3) {
                        Object speeds = fields.get(0);
                        Double seconds = StringsKt.toDoubleOrNull((String) fields.get(1));
                        if (seconds != null) {
                            Double parsedTime = StringsKt.toDoubleOrNull((String) fields.get(2));
                            Double time = parsedTime != null ? parsedTime.doubleValue() : 0.0;
                            parsedEntry = new Trio(speeds, seconds, time);
                        } else {
                            parsedEntry = null;
                        }
                    } else {
                        parsedEntry = null;
                    }
                    if (parsedEntry != null) {
                        parsed.add(parsedEntry);
                    }
                }
            } else {
                recent = CollectionsKt.emptyList();
            }
            // confirmReset starts false and decides whether the reset dialog is composed further
            // down.
            composer.startReplaceGroup(1849434622);
            Object confirmRemembered = composer.rememberedValue();
            if (confirmRemembered == empty) {
                confirmRemembered = ComposeCalls.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(confirmRemembered);
            }
            MutableState confirmReset = (MutableState) confirmRemembered;
            composer.end(false);
            composer.startReplaceGroup(-776578424);
            boolean noRecent = recent.isEmpty();
            EmptyModifier base = EmptyModifier.INSTANCE;
            Collection shownRecent;
            // The Recent header shows the full count, but only the first eight results are listed.
            // Twelve parsed lines therefore give a header of "12" and eight rows.
            if (!noRecent) {
                androidx.glance.appwidget.protobuf.b1_2.l("Recent", palette, String.valueOf(recent.size()), composer, headerFlags, 0);
                UiModifier recentModifier = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.a_2.b(androidx.glance.appwidget.protobuf.b1_2.A(androidx.compose.foundation.layout.d_2.a,
                        RoundedShapes.rounded(corner)), cardBackground, rectangle), corner, 8);
                ColumnPolicy recentPolicy = Columns.measurePolicy(Arrangements.top, start, composer, 0);
                int recentKeyHash = composer.compoundKeyHash;
                LocalMap recentLocalMap = composer.currentLocalMap();
                UiModifier recentMaterialized = Modifiers.materialize(recentModifier, composer);
                UiNode.COMPANION.getClass();
                NodeConstructor recentConstructor = NodeSetters.constructor;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(recentConstructor);
                } else {
                    composer.useNode();
                }
                ComposeCalls.set(NodeSetters.setMeasurePolicy, recentPolicy, composer);
                ComposeCalls.set(NodeSetters.setLocalMap, recentLocalMap, composer);
                NodeSetter recentSetKeyHash = NodeSetters.setKeyHash;
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), recentKeyHash)) {
                    KeyHashes.apply(recentKeyHash, composer, recentKeyHash, recentSetKeyHash);
                }
                ComposeCalls.set(NodeSetters.setModifier, recentMaterialized, composer);
                composer.startReplaceGroup(1796575858);
                // Each entry is a Trio holding the speeds text, the seconds and the epoch seconds,
                // in the order the parsing built it.
                for (Trio entry : (List<Trio>) CollectionsKt.take(recent, 8)) {
                    String speeds = (String) entry.first;
                    double seconds = ((Number) entry.second).doubleValue();
                    double timestamp = ((Number) entry.third).doubleValue();
                    UiModifier entryModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.d_2.a,
                            0.0F, 4, 1);
                    RowPolicy entryPolicy = Rows.measurePolicy(Arrangements.start, top, composer, 0);
                    int entryKeyHash = composer.compoundKeyHash;
                    LocalMap entryLocalMap = composer.currentLocalMap();
                    UiModifier entryMaterialized = Modifiers.materialize(entryModifier, composer);
                    UiNode.COMPANION.getClass();
                    NodeConstructor entryConstructor = NodeSetters.constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(entryConstructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeCalls.set(NodeSetters.setMeasurePolicy, entryPolicy, composer);
                    ComposeCalls.set(NodeSetters.setLocalMap, entryLocalMap, composer);
                    NodeSetter entrySetKeyHash = NodeSetters.setKeyHash;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), entryKeyHash)) {
                        KeyHashes.apply(entryKeyHash, composer, entryKeyHash, entrySetKeyHash);
                    }
                    ComposeCalls.set(NodeSetters.setModifier, entryMaterialized, composer);
                    String speedLabel = speeds + " mph";
                    long primary = palette.primaryText;
                    long labelSize = androidx.glance.appwidget.protobuf.b1_2.M(12);
                    if (!(1.0F > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    Texts.text(speedLabel, new LayoutWeightElement(1.0F, true), primary, labelSize, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 3072, 0, 131056);
                    // The epoch seconds are multiplied by 1000 into milliseconds for Date. They
                    // are then formatted as month, day and 24-hour time with US month names, in
                    // the formatter's default time zone.
                    String when = new SimpleDateFormat("MMM d HH:mm", Locale.US)
                            .format(new Date((long) (1000 * timestamp)));
                    Intrinsics.checkNotNullExpressionValue(when, "format(...)");
                    long muted = palette.mutedText;
                    long whenSize = androidx.glance.appwidget.protobuf.b1_2.M(10);
                    Texts.text(when, androidx.compose.foundation.layout.a_2.k(base, 0.0F, 0.0F, gap, 0.0F, 11), muted, whenSize, null,
                            null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3120, 0, 131056);
                    // String.format without a locale follows the default locale. So 5.126 shows as
                    // "5.13 s", and some locales use a comma as the decimal separator.
                    Texts.text(String.format("%.2f s", Arrays.copyOf(new Object[]{Double.valueOf(seconds)}, 1)),
                            null, palette.primaryText, androidx.glance.appwidget.protobuf.b1_2.M(12), TextWeight.semiBold, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 199680, 0, 131026);
                    composer.end(true);
                }
                shownRecent = recent;
                composer.end(false);
                composer.end(true);
            } else {
                shownRecent = recent;
            }
            composer.end(false);
            HorizontalArrangement actionsStart = Arrangements.start;
            // The action row holds Clear recent, shown only while there are recent results, and
            // Reset bests, spaced 16 apart.
            RowPolicy actionsPolicy = Rows.measurePolicy(new SpacingArrangement(16), top, composer, 6);
            int actionsKeyHash = composer.compoundKeyHash;
            LocalMap actionsLocalMap = composer.currentLocalMap();
            UiModifier actionsMaterialized = Modifiers.materialize(base, composer);
            UiNode.COMPANION.getClass();
            NodeConstructor actionsConstructor = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(actionsConstructor);
            } else {
                composer.useNode();
            }
            ComposeCalls.set(NodeSetters.setMeasurePolicy, actionsPolicy, composer);
            ComposeCalls.set(NodeSetters.setLocalMap, actionsLocalMap, composer);
            NodeSetter actionsSetKeyHash = NodeSetters.setKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), actionsKeyHash)) {
                KeyHashes.apply(actionsKeyHash, composer, actionsKeyHash, actionsSetKeyHash);
            }
            ComposeCalls.set(NodeSetters.setModifier, actionsMaterialized, composer);
            composer.startReplaceGroup(342184712);
            if (!shownRecent.isEmpty()) {
                long secondary = palette.secondaryText;
                long clearSize = androidx.glance.appwidget.protobuf.b1_2.M(12);
                composer.startReplaceGroup(5004770);
                boolean clearChanged = composer.changedInstance(viewModel);
                Object clearRemembered = composer.rememberedValue();
                if (clearChanged || clearRemembered == empty) {
                    clearRemembered = new DashboardActions(viewModel, 17);
                    composer.updateRememberedValue(clearRemembered);
                }
                Function0 onClear = (Function0) clearRemembered;
                composer.end(false);
                Texts.text("Clear recent",
                        androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.c(base, false, null, onClear,
                        7), 4), secondary, clearSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131056);
            }
            composer.end(false);
            long crimson = palette.named("crimson").color;
            long resetSize = androidx.glance.appwidget.protobuf.b1_2.M(12);
            composer.startReplaceGroup(5004770);
            // This handler is built once, with no key, around confirmReset. Its constructor
            // receives only a number and that state, so a new view model does not rebuild it.
            Object askRemembered = composer.rememberedValue();
            if (askRemembered == empty) {
                askRemembered = new BooleanSetter(0, (u0.MutableState) confirmReset);
                composer.updateRememberedValue(askRemembered);
            }
            Function0 onAskReset = (Function0) askRemembered;
            composer.end(false);
            Texts.text("Reset bests",
                    androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.c(base, false, null, onAskReset, 7),
                    4), crimson, resetSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131056);
            composer.end(true);
            composer.startReplaceGroup(-776528533);
            // The confirm dialog is composed only while confirmReset is true, inside a replace
            // group that stays empty otherwise. Its confirm handler is tied to the view model, and
            // its dismiss handler, built once, wraps the same state.
            if ((Boolean) confirmReset.getValue()) {
                composer.startReplaceGroup(5004770);
                boolean resetChanged = composer.changedInstance(viewModel);
                Object resetRemembered = composer.rememberedValue();
                if (resetChanged || resetRemembered == empty) {
                    resetRemembered = new DashboardActions(viewModel, 18);
                    composer.updateRememberedValue(resetRemembered);
                }
                Function0 onConfirmReset = (Function0) resetRemembered;
                // The dismiss handler's slot sits in a second group with the same key, opened
                // after the confirm handler's group closes.
                Object dismissRemembered = Helpers.endGroupAndRemember(composer, false, 5004770);
                if (dismissRemembered == empty) {
                    dismissRemembered = new BooleanSetter(1, (u0.MutableState) confirmReset);
                    composer.updateRememberedValue(dismissRemembered);
                }
                Function0 onDismiss = (Function0) dismissRemembered;
                composer.end(false);
                ConfirmDialogs.confirmDialog("Reset every best?", "The best time for every interval is forgotten, on this phone, for good.",
                        "Reset", palette, onConfirmReset, onDismiss, composer, 0x31186 | timeFlags);
            }
            composer.end(false);
            Texts.text("These time themselves. Nothing needs arming \u2014 every speed sample is offered to every interval, and a result appears when one completes. Standing intervals need the car actually seen stopped first; a roll broken by a lift is discarded rather than timed through it.",
                    null, palette.mutedText, androidx.glance.appwidget.protobuf.b1_2.L(10.5), null, null, 0L, null, 0L, 0, false, 0,
                    0, null, composer, 3072, 0, 131058);
            // The Air header says whether the car reports a value: a NaN airValue reads as "car
            // not reporting".
            androidx.glance.appwidget.protobuf.b1_2.l("Air", palette,
                    Double.isNaN(viewModel.airValue()) ? "car not reporting" : "from the car", composer, headerFlags, 0);
            Cards.card(palette, null, ComposableLambdaKt.composableLambda(-400064467, new DashboardCards(viewModel, palette, 14), composer), composer, cardFlags, 2);
            // The Dyno header shows readDyno(0) formatted by b1_2.J with 0 decimals, with " runs"
            // appended.
            androidx.glance.appwidget.protobuf.b1_2.l("Dyno", palette,
                    androidx.glance.appwidget.protobuf.b1_2.J(viewModel.readDyno(0), 0).concat(" runs"), composer, headerFlags, 0);
            Cards.card(palette, null, ComposableLambdaKt.composableLambda(-227650386, new DynoCardContent(viewModel, palette, onOpenDyno, 6), composer), composer, cardFlags, 2);
            // importRunCard keeps the view model and palette in the same 16/32 and 128/256 slots,
            // so dirty & 0x70 and dirty & 0x380 pass through unshifted. 0x206 presets the low
            // label-position bits and the 0x200 bit.
            importRunCard(viewModel, palette, composer, dirty & 0x70 | 0x206 | dirty & 0x380);
            Spacers.spacer(androidx.compose.foundation.layout.d_2.b(base, 8), composer);
            // Closes the scrolling column opened near the top.
            composer.end(true);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ActionLambda(viewModel, palette, onOpenDyno, changed);
        }
    }

    /**
     * A result line: the label weighted to fill, an optional trap speed, and the time at the end
     * in monospace. Its argument slots follow the same layout as intervalRow, with trapSpeed
     * compared by equality.
     */
    public static final void resultRow(String label, double time, Double trapSpeed, Palette palette, Composer composer, int changed) {
        composer.startRestartGroup(1348884515);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedDouble(time) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(trapSpeed) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= ((changed & 0x1000) == 0 ? composer.changed(palette) : composer.changedInstance(palette)) ? 2048 : 1024;
        }
        // As in intervalRow, 1170 (0x492) means every slot reads unchanged and bit 0 is clear.
        if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            UiModifier padded = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.d_2.a, 16, 15);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            RowPolicy rowPolicy = Rows.measurePolicy(Arrangements.start, centerVertically, composer, 48);
            int keyHash = composer.compoundKeyHash;
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = Modifiers.materialize(padded, composer);
            UiNode.COMPANION.getClass();
            NodeConstructor constructor = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeCalls.set(NodeSetters.setMeasurePolicy, rowPolicy, composer);
            ComposeCalls.set(NodeSetters.setLocalMap, localMap, composer);
            NodeSetter setKeyHash = NodeSetters.setKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                KeyHashes.apply(keyHash, composer, keyHash, setKeyHash);
            }
            ComposeCalls.set(NodeSetters.setModifier, materialized, composer);
            long primary = palette.primaryText;
            long labelSize = androidx.glance.appwidget.protobuf.b1_2.M(15);
            TextWeight semiBold = TextWeight.semiBold;
            if ((1.0F > 0.0 ? 1 : 0) == 0) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            Texts.text(label, new LayoutWeightElement(1.0F, true), primary, labelSize, semiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    dirty & 0xe | 0x30c00, 0, 131024);
            composer.startReplaceGroup(-1425913264);
            // A trap speed shows only when present and not NaN. It appears as b1_2.J with one
            // decimal, followed by " mph" and two spaces that keep it apart from the time.
            if (trapSpeed != null && !Double.isNaN(trapSpeed.doubleValue())) {
                Texts.text(androidx.glance.appwidget.protobuf.b1_2.J(trapSpeed, 1).concat(" mph  "), null, palette.mutedText,
                        androidx.glance.appwidget.protobuf.b1_2.M(11), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 3072, 0, 131058);
            }
            composer.end(false);
            // A NaN time shows a muted em dash; otherwise b1_2.J with two decimals followed by "
            // s".
            Texts.text(Double.isNaN(time) ? "\u2014" : androidx.glance.appwidget.protobuf.b1_2.J(time, 2).concat(" s"), null,
                    Double.isNaN(time) ? palette.mutedText : palette.primaryText, androidx.glance.appwidget.protobuf.b1_2.M(15), null, FontFamilies.monospace, 0L,
                    null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 130994);
            composer.end(true);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new DualCallbackAction(label, time, trapSpeed, palette, changed);
        }
    }

    /**
     * A tappable text chip in a rounded 20 shape. Selected chips get primary text, semibold weight
     * and palette.selectedBackground; the others get secondary text, normal weight and a
     * transparent background.
     */
    public static final void choiceChip(String label, boolean selected, Palette palette, UiModifier modifier, Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(-874037830);
        // label's 2/4 slot comes only from changed, while selected, palette, modifier and onClick
        // are always asked. 9362 (0x2492) needs all of them unchanged and bit 0 clear.
        if (((changed | (composer.changedBoolean(selected) ? 32 : 16) | (composer.changedInstance(palette) ? 256 : 128) | (composer.changed(modifier) ? 2048 : 1024) | (composer.changedInstance(onClick) ? 16384 : 8192))
                & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long color = selected ? palette.primaryText : palette.secondaryText;
            long size = androidx.glance.appwidget.protobuf.b1_2.M(14);
            TextWeight weight = selected ? TextWeight.semiBold : TextWeight.normal;
            Texts.text(label,
                    androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.c(androidx.compose.foundation.a_2.b(androidx.glance.appwidget.protobuf.b1_2.A(modifier,
                    RoundedShapes.rounded(20)), selected ? palette.selectedBackground : ColorValue.TRANSPARENT, Shapes.RECTANGLE), false, null, onClick, 7), 0.0F, 10, 1), color, size, weight, null,
                    0L, new TextAlignValue(3), 0L, 0, false, 0, 0, null, composer, 3078, 0, 130512);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ComposableDispatcher(label, selected, palette, (g1.p_2) modifier, (Function0) onClick, changed);
        }
    }

    /**
     * A status line: the title with an optional mint "DRIVING" badge above a muted subtitle in a
     * weighted column, then an optional accent-coloured action label wired to onAction.
     */
    public static final void statusRow(String title, String subtitle, boolean driving, Palette palette, String actionLabel, Function0 onAction, Composer composer, int changed) {
        composer.startRestartGroup(144994387);
        // title's slot comes only from changed, and subtitle, driving and palette are always
        // asked. actionLabel and onAction are asked only when the caller left their slots (0x6000
        // and 0x30000) zero.
        int partial = (composer.changed(subtitle) ? 32 : 16) | changed | (composer.changedBoolean(driving) ? 256 : 128) | (composer.changedInstance(palette) ? 2048 : 1024);
        if ((changed & 0x6000) == 0) {
            partial |= composer.changed(actionLabel) ? 16384 : 8192;
        }
        int dirty = (0x30000 & changed) == 0 ? partial | (composer.changedInstance(onAction) ? 131072 : 65536) : partial;
        // 74898 is 0x12492: every slot's unchanged bit is set and bit 0 is clear.
        if ((dirty & 0x12493) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            VerticalAlignment centerVertically = Alignments.centerVertically;
            FillElement fillWidth = androidx.compose.foundation.layout.d_2.a;
            HorizontalArrangement startArrangement = Arrangements.start;
            RowPolicy rowPolicy = Rows.measurePolicy(startArrangement, centerVertically, composer, 48);
            int keyHash = composer.compoundKeyHash;
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = Modifiers.materialize(fillWidth, composer);
            UiNode.COMPANION.getClass();
            NodeConstructor constructor = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            ComposeCalls.set(setMeasurePolicy, rowPolicy, composer);
            NodeSetter setLocalMap = NodeSetters.setLocalMap;
            ComposeCalls.set(setLocalMap, localMap, composer);
            NodeSetter setKeyHash = NodeSetters.setKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                KeyHashes.apply(keyHash, composer, keyHash, setKeyHash);
            }
            NodeSetter setModifier = NodeSetters.setModifier;
            ComposeCalls.set(setModifier, materialized, composer);
            if (!(1.0F > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // The text column takes weight 1 of the row, and the action label follows it at the
            // end.
            LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
            ColumnPolicy columnPolicy = Columns.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
            int columnKeyHash = composer.compoundKeyHash;
            LocalMap columnLocalMap = composer.currentLocalMap();
            UiModifier columnMaterialized = Modifiers.materialize(element, composer);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeCalls.set(setMeasurePolicy, columnPolicy, composer);
            ComposeCalls.set(setLocalMap, columnLocalMap, composer);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                KeyHashes.apply(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            ComposeCalls.set(setModifier, columnMaterialized, composer);
            RowPolicy titlePolicy = Rows.measurePolicy(startArrangement, centerVertically, composer, 48);
            int titleKeyHash = composer.compoundKeyHash;
            LocalMap titleLocalMap = composer.currentLocalMap();
            EmptyModifier base = EmptyModifier.INSTANCE;
            UiModifier titleMaterialized = Modifiers.materialize(base, composer);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeCalls.set(setMeasurePolicy, titlePolicy, composer);
            ComposeCalls.set(setLocalMap, titleLocalMap, composer);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), titleKeyHash)) {
                KeyHashes.apply(titleKeyHash, composer, titleKeyHash, setKeyHash);
            }
            ComposeCalls.set(setModifier, titleMaterialized, composer);
            Texts.text(title, null, palette.primaryText, androidx.glance.appwidget.protobuf.b1_2.M(13), null, null, 0L, null, 0L, 0, false,
                    0, 0, null, composer, 3078, 0, 131058);
            composer.startReplaceGroup(1821934858);
            // The badge is emitted only when driving, after a spacer of 8, inside a replace group
            // that is empty otherwise.
            if (driving) {
                Spacers.spacer(androidx.compose.foundation.layout.d_2.j(8), composer);
                Texts.text("DRIVING", null, palette.named("mint").color, androidx.glance.appwidget.protobuf.b1_2.M(8), TextWeight.bold,
                        null, androidx.glance.appwidget.protobuf.b1_2.M(1), null, 0L, 0, false, 0, 0, null, composer,
                        12782598, 0, 130898);
            }
            composer.end(false);
            // This end closes the title row. The next end(true), after the subtitle, closes the
            // text column, and the last one closes the outer row, so the three nodes nest in that
            // order.
            composer.end(true);
            // subtitle's 16/32 bits move down three places into the text's first slot.
            Texts.text(subtitle, null, palette.mutedText, androidx.glance.appwidget.protobuf.b1_2.L(10.5), null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, dirty >> 3 & 0xe | 0xc00, 0, 131058);
            composer.end(true);
            composer.startReplaceGroup(-1455605362);
            // With no action label there is no tap target at all. actionLabel's 0x6000 bits shift
            // down twelve places into the text's first slot (0x6000 >> 12 = 6).
            if (actionLabel != null) {
                long accent = palette.accentColor;
                long size = androidx.glance.appwidget.protobuf.b1_2.M(10);
                TextWeight bold = TextWeight.bold;
                Texts.text(actionLabel,
                        androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.a_2.c(androidx.glance.appwidget.protobuf.b1_2.A(base,
                        RoundedShapes.rounded(20)), false, null, onAction, 7), 10, 8), accent, size, bold, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, dirty >> 12 & 0xe | 0x30c00, 0, 131024);
            }
            composer.end(false);
            composer.end(true);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new StatusRowRestart(title, subtitle, driving, palette, actionLabel, onAction, changed);
        }
    }

    /**
     * Decides which speed source is in use and shows it in a card, highlighted in mint when the
     * meter is the source. The sensor status card receives all three flags plus the context.
     */
    public static final void speedSourceCard(CarViewModel viewModel, Palette palette, Composer composer, int changed) {
        composer.startRestartGroup(376912043);
        int partial;
        if ((changed & 6) == 0) {
            partial = (composer.changedInstance(viewModel) ? 4 : 2) | changed;
        } else {
            partial = changed;
        }
        // palette's slot is 16/32, with 0x40 choosing an identity comparison. The view model's 2/4
        // slot is asked only when the caller left it zero.
        int dirty = (changed & 0x30) == 0 ? partial | (((changed & 0x40) == 0 ? composer.changed(palette) : composer.changedInstance(palette)) ? 32 : 16) : partial;
        // 0x13 against 18 (0x12) means the view model and palette are unchanged and bit 0 is
        // clear.
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.localContext);
            BleManager meter = viewModel.meter;
            ((Number) meter.sampleCountState.getValue()).intValue();
            boolean meterConnected = meter.getConnected();
            boolean usingPhone = false;
            boolean usingCar = true;
            boolean usingMeter;
            // At most one flag ends up true, in priority order: the meter while connected and
            // notifying, then phone fusion, then a connected car. For example, a meter that is
            // connected but not notifying, with fusion inactive and the car connected, gives car.
            // Nothing connected leaves all three false.
            if (meterConnected && meter.getNotifying()) {
                usingMeter = true;
            } else {
                usingMeter = false;
            }
            if (!usingMeter && viewModel.fusion.isActive()) {
                usingPhone = true;
            }
            if (usingMeter || usingPhone || !viewModel.isConnected()) {
                usingCar = false;
            }
            ColorValue highlight;
            // Only the meter source gets a highlight colour; the other cases pass null.
            if (usingMeter) {
                long mint = palette.named("mint").color;
                highlight = new ColorValue(mint);
            } else {
                highlight = null;
            }
            // Palette's 16/32 bits move down three places into the card's 2/4 slot.
            Cards.card(palette, highlight, ComposableLambdaKt.composableLambda(-1285146534, new SensorStatusCard(viewModel, usingMeter, palette, context, usingPhone, usingCar), composer), composer, 0x188 | dirty >> 3 & 0xe,
                    0);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new app.ScreenSectionRestart(viewModel, palette, changed, 4);
        }
    }

    /**
     * A rounded tile stacking a small bold label, the value at size 26 and its unit, 3 apart. Each
     * of the six argument slots is asked of the composer only when the caller left it zero.
     */
    public static final void statTile(String label, double value, int decimals, String unit, Palette palette, UiModifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(1649382922);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedDouble(value) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInt(decimals) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(unit) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= ((0x8000 & changed) == 0 ? composer.changed(palette) : composer.changedInstance(palette)) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(modifier) ? 131072 : 65536;
        }
        // 74898 (0x12492) again means all six slots are unchanged and bit 0 is clear.
        if ((0x12493 & dirty) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            float corner = 14;
            // The caller's modifier is extended with a rounded 14 shape, cardBackground and a 14
            // value. The caller therefore sets the sizing, while the tile keeps its own shape and
            // colour.
            UiModifier tileModifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.b(androidx.glance.appwidget.protobuf.b1_2.A(modifier,
                    RoundedShapes.rounded(corner)), palette.cardBackground, Shapes.RECTANGLE), corner);
            HorizontalArrangement startArrangement = Arrangements.start;
            ColumnPolicy columnPolicy = Columns.measurePolicy(new SpacingArrangement(3), Alignments.start, composer, 6);
            int keyHash = composer.compoundKeyHash;
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = Modifiers.materialize(tileModifier, composer);
            UiNode.COMPANION.getClass();
            NodeConstructor constructor = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeCalls.set(NodeSetters.setMeasurePolicy, columnPolicy, composer);
            ComposeCalls.set(NodeSetters.setLocalMap, localMap, composer);
            NodeSetter setKeyHash = NodeSetters.setKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                KeyHashes.apply(keyHash, composer, keyHash, setKeyHash);
            }
            ComposeCalls.set(NodeSetters.setModifier, materialized, composer);
            long secondary = palette.secondaryText;
            long labelSize = androidx.glance.appwidget.protobuf.b1_2.M(10);
            TextWeight bold = TextWeight.bold;
            // label's slot bits pass straight into the text's first slot.
            Texts.text(label, null, secondary, labelSize, bold, null, androidx.glance.appwidget.protobuf.b1_2.L(1.4), null, 0L, 0, false, 0,
                    0, null, composer, dirty & 0xe | 0xc30c00, 0, 130898);
            // A NaN value shows an em dash; otherwise b1_2.J(value, decimals). That is why fuel
            // used (3 decimals) and distance (2 decimals) are formatted differently.
            Texts.text(Double.isNaN(value) ? "\u2014" : androidx.glance.appwidget.protobuf.b1_2.J(value, decimals), null, palette.primaryText,
                    androidx.glance.appwidget.protobuf.b1_2.M(26), bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    199680, 0, 131026);
            // unit's 1024/2048 bits shift down nine places into the text's first slot (0xc00 >> 9
            // = 6).
            Texts.text(unit, null, palette.mutedText, androidx.glance.appwidget.protobuf.b1_2.M(11), null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, 0xe & dirty >> 9 | 0xc00, 0, 131058);
            composer.end(true);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new app.StatTileRestart(label, value, decimals, unit, palette, (g1.p_2) modifier, changed);
        }
    }

    /**
     * A pill of two tappable symbols, minus and plus, split by a thin divider-coloured bar, on the
     * button background in a rounded 18 shape. Each symbol is wired to its own handler.
     */
    public static final void adjustRow(Palette palette, Function0 onMinus, Function0 onPlus, Composer composer, int changed) {
        composer.startRestartGroup(-1320067624);
        // Slots are palette 2/4, onMinus 16/32 and onPlus 128/256, all always asked. 146 (0x92)
        // needs all three unchanged and bit 0 clear.
        if (((changed | (composer.changedInstance(palette) ? 4 : 2) | (composer.changedInstance(onMinus) ? 32 : 16) | (composer.changedInstance(onPlus) ? 256 : 128)) & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            float inset = 18;
            RoundedShape shape = RoundedShapes.rounded(inset);
            EmptyModifier base = EmptyModifier.INSTANCE;
            UiModifier clipped = androidx.glance.appwidget.protobuf.b1_2.A(base, shape);
            long buttonBackground = palette.buttonBackground;
            androidx.car.app.messaging.model.f_2 rectangle = Shapes.RECTANGLE;
            UiModifier background = androidx.compose.foundation.a_2.b(clipped, buttonBackground, rectangle);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            RowPolicy rowPolicy = Rows.measurePolicy(Arrangements.start, centerVertically, composer, 48);
            int keyHash = composer.compoundKeyHash;
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = Modifiers.materialize(background, composer);
            UiNode.COMPANION.getClass();
            NodeConstructor constructor = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeCalls.set(NodeSetters.setMeasurePolicy, rowPolicy, composer);
            ComposeCalls.set(NodeSetters.setLocalMap, localMap, composer);
            NodeSetter setKeyHash = NodeSetters.setKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                KeyHashes.apply(keyHash, composer, keyHash, setKeyHash);
            }
            ComposeCalls.set(NodeSetters.setModifier, materialized, composer);
            long primary = palette.primaryText;
            long minusSize = androidx.glance.appwidget.protobuf.b1_2.M(20);
            UiModifier minusClickable = androidx.compose.foundation.a_2.c(base, false, null, onMinus, 7);
            float verticalPadding = 6;
            // Each symbol uses the values 18, the same as the corner radius, and 6 around its
            // clickable area.
            Texts.text("\u2212", androidx.compose.foundation.layout.a_2.h(minusClickable, inset, verticalPadding), primary, minusSize, null, null, 0L, null, 0L,
                    0, false, 0, 0, null, composer, 3078, 0, 131056);
            // The separator is a spacer built from sizes 1 and 20 and filled with dividerColor.
            Spacers.spacer(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.b(androidx.compose.foundation.layout.d_2.j(1),
                    20), palette.dividerColor, rectangle), composer);
            long plusColor = palette.primaryText;
            long plusSize = androidx.glance.appwidget.protobuf.b1_2.M(20);
            Texts.text("+",
                    androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.a_2.c(base, false, null, onPlus, 7),
                    inset, verticalPadding), plusColor, plusSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131056);
            composer.end(true);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ActionLambda(palette, onMinus, onPlus, changed);
        }
    }

    /**
     * A button with a semibold label at size 16 on buttonBackground in a rounded 16 shape, centred
     * and wired to onClick.
     */
    public static final void actionButton(String label, Palette palette, Function0 onClick, Composer composer, int changed) {
        // A null onClick fails before any group is opened.
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        composer.startRestartGroup(-1825785205);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(palette) : composer.changedInstance(palette)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onClick) ? 256 : 128;
        }
        // Skips when label, palette and onClick read unchanged (bits 0x2, 0x10 and 0x80) and bit 0
        // is clear.
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long primary = palette.primaryText;
            long size = androidx.glance.appwidget.protobuf.b1_2.M(16);
            TextWeight semiBold = TextWeight.semiBold;
            Texts.text(label,
                    androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.c(androidx.compose.foundation.a_2.b(androidx.glance.appwidget.protobuf.b1_2.A(androidx.compose.foundation.layout.d_2.a,
                    RoundedShapes.rounded(16)), palette.buttonBackground, Shapes.RECTANGLE), false, null, onClick, 7), 0.0F, 18, 1), primary, size, semiBold, null, 0L,
                    new TextAlignValue(3), 0L, 0, false, 0, 0, null, composer, dirty & 0xe | 0x30c00, 0, 130512);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ContentLambda(label, palette, (Function) onClick, changed, 2);
        }
    }

    /**
     * Attaches exception to throwable as a suppressed exception, and does nothing when both are
     * the same object.
     */
    public static void addSuppressed(Throwable throwable, Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(throwable, "<this>");
            Intrinsics.checkNotNullParameter(exception, "exception");
            if (throwable != exception) {
                Integer sdkVersion = SdkVersion.value;
                // Only a known SDK below 19 goes through reflection; an unknown SDK (null) uses
                // the direct call. On an old SDK without the reflected method, the exception is
                // dropped without any signal.
                if (sdkVersion != null && sdkVersion.intValue() < 19) {
                    // Older platforms only expose addSuppressed through reflection.
                    Method addSuppressedMethod = SuppressedReflection.ADD_SUPPRESSED;
                    if (addSuppressedMethod != null) {
                        addSuppressedMethod.invoke(throwable, exception);
                        return;
                    }
                } else {
                    throwable.addSuppressed(exception);
                }
            }
        } catch (Throwable undeclared) {
            // Anything thrown, including a checked exception from Method.invoke, leaves through
            // rethrow unchanged and undeclared.
            throw rethrow(undeclared);
        }
    }

    /**
     * Bounds are checked before order. (2, 5, 4) throws IndexOutOfBoundsException, (3, 1, 4)
     * throws IllegalArgumentException, and (2, 2, 4) passes as an empty range. (-1, -5, 4) reports
     * the bounds even though its order is also wrong.
     */
    public static void checkRangeIndexes(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException(Helpers.joinInts(fromIndex, toIndex, "fromIndex: ", " > toIndex: "));
        }
    }

    /**
     * Rejects a scrollable layout measured with an unbounded maximum on its scroll axis, read from
     * the packed constraints. Any orientation other than Vertical is treated as horizontal and
     * checks the width.
     */
    public static final void checkScrollableContainerConstraints(long constraints, ScrollOrientation orientation) {
        if (orientation == ScrollOrientation.Vertical) {
            if (ConstraintBits.maxHeight(constraints) == Integer.MAX_VALUE) {
                Errors.throwIllegalState("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.");
                return;
            }
        } else if (ConstraintBits.maxWidth(constraints) == Integer.MAX_VALUE) {
            Errors.throwIllegalState("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.");
            return;
        }
    }

    /**
     * Both values must be positive. For example, (0, 3) reports both values, while equal values
     * such as (0, 0) or (-2, -2) get a message from Helpers.wrapInt naming only size.
     */
    public static final void checkWindowSizeStep(int size, int step) {
        if (size <= 0 || step <= 0) {
            String message = size != step ? "Both size " + size + " and step " + step + " must be greater than zero."
                    : Helpers.wrapInt(size, "size ", " must be greater than zero.");
            throw new IllegalArgumentException(message.toString());
        }
    }

    /**
     * Null-tolerant comparison. The same reference, including two nulls, gives 0, and null orders
     * before any value, so (null, "a") gives -1 and ("a", null) gives 1. Otherwise
     * first.compareTo(second) decides.
     */
    public static int compareValues(Comparable first, Comparable second) {
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        return first.compareTo(second);
    }

    /**
     * Builds a FontResolver from an AndroidFontLoader for the context plus a font weight
     * adjustment.
     */
    public static final FontResolver createFontResolver(Context context) {
        androidx.compose.ui.text.font.PlatformFontLoader loader = new androidx.compose.ui.text.font.AndroidFontLoader(context);
        context.getApplicationContext();
        // The weight adjustment is read from the context only on API 31 and later; older platforms
        // use 0.
        int adjustment = Build.VERSION.SDK_INT >= 31 ? FontWeightAdjustments.INSTANCE.read(context) : 0;
        FontWeightAdjustment weightAdjustment = new FontWeightAdjustment(adjustment);
        return new FontResolver(loader, weightAdjustment);
    }

    /**
     * Looks up android.text.EmojiConsistency.getEmojiConsistencySet by reflection, so platforms
     * without that class still get a result.
     */
    public static Set emojiConsistencySet() {
        try {
            Object result = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet", null)
                    .invoke(null, null);
            // A null result, any thrown error, or any element that is not an int[] all yield the
            // empty set, while an empty result is returned as-is. For example, a set holding one
            // int[] and one String becomes empty.
            if (result == null) {
                return Collections.EMPTY_SET;
            }
            Set set = (Set) result;
            Iterator iterator = set.iterator();
            do {
                if (!iterator.hasNext()) {
                    return set;
                }
            } while (iterator.next() instanceof int[]);
            set = Collections.EMPTY_SET;
            return set;
        } catch (Throwable e) {
            return Collections.EMPTY_SET;
        }
    }

    /**
     * Picks the 5-bit group of index that starts at bit shift, giving a value from 0 to 31. For
     * example, index 1000 with shift 5 gives 1000 >> 5 = 31 and 31 & 31 = 31, while shift 0 gives
     * 1000 & 31 = 8.
     */
    public static final int indexSegment(int index, int shift) {
        return index >> shift & 0x1f;
    }

    /**
     * Scales the colour's alpha by fraction. NaN, or a fraction of 1 or more, returns color
     * unchanged; 0.5 on an alpha of 0.8 gives 0.4.
     */
    public static final long multiplyAlpha(float fraction, long color) {
        if (!Float.isNaN(fraction) && !(fraction >= 1.0F)) {
            return ColorValue.copyWithAlpha(ColorValue.alphaOf(color) * fraction, color);
        }
        return color;
    }

    /**
     * Throws any Throwable, checked or not, without declaring it. The cast to T is erased, so the
     * original object is thrown unchanged. The RuntimeException return type exists only so callers
     * can write "throw rethrow(e)" to end a path; the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
