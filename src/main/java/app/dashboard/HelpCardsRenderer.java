/*
 * Draws the fixed help and status text shown inside cards and list items, one block for each
 * caseIndex fixed at construction. invoke receives the card or item scope, the composer and the
 * change flags, then draws that block's strings in colours taken from the shared palette. Every
 * branch first rejects a null receiver, then either draws its text or, when the flags report no
 * change and the composer is skipping, jumps to the end of its group. Case 5 is the only branch
 * with changing content: it reads a tab-separated legend from the native layer and turns each line
 * into a coloured row between two fixed texts.
 */
package app.dashboard;

import com.fenmelix.rpmlive.Native;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function3;

public final class HelpCardsRenderer implements Function3 {
    /**
     * Chooses the block that invoke draws; values 0 to 16 each have their own branch, and anything
     * else, negatives included, falls to the meter-disconnected warning.
     */
    public final int caseIndex;
    public final Palette palette;

    /**
     * Takes the palette before the index, the reverse of the field order and of the dialog
     * renderer, so callers must pass the arguments in this order.
     */
    public HelpCardsRenderer(Palette palette, int caseIndex) {
        this.caseIndex = caseIndex;
        this.palette = palette;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObject, Object changed) {
        // Every branch ends in break, so invoke returns Unit whatever it draws or skips.
        Object unit = Unit.INSTANCE;
        switch (caseIndex) {
            case 0:
                // Branches 0, 2 and 10 cast the receiver to a list-item scope and all the others
                // to a card scope; passing the other kind fails right here with a
                // ClassCastException.
                lists.ItemScope scopeInstance = (lists.ItemScope) receiver;
                runtime.GroupComposer composer = (runtime.GroupComposer) composerObject;
                int intValue = ((Number) changed).intValue();
                // Throws before anything is drawn if the receiver is null; the string is used only
                // in the exception message.
                Intrinsics.checkNotNullParameter(scopeInstance, "$this$item");
                // Masking with 17 keeps two flag bits, and only a result of exactly 16 with a
                // skipping composer reuses the earlier output; for example, changed 16 skips while
                // skipping, but changed 17 or 0 always redraws.
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    material.Texts.text("Anything lying next to the phone reads \"in your hand\" — the quickest way to pick a device out of a house full of lights and televisions. A device whose advertised bytes keep changing is broadcasting data rather than just announcing itself. One advertising nothing keeps its data behind a connection: tap it to connect, list what it exposes, subscribe to everything that will talk and read everything readable.", null, this.palette.muted, androidx.glance.appwidget.protobuf.b1_2.L(10.5), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                    break;
                } else {
                    // Leaves the text drawn earlier in place; this path draws nothing new.
                    composer.skipToGroupEnd();
                    break;
                }
            case 1:
                cards.CardScope cardScope = (cards.CardScope) receiver;
                runtime.GroupComposer composer2 = (runtime.GroupComposer) composerObject;
                int intValue2 = ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
                if ((intValue2 & 17) != 16 || !composer2.getSkipping()) {
                    // Drawn in the secondary colour instead of muted, so this requirement notice
                    // stands out more than the item hints.
                    material.Texts.text("This needs a Subaru. SSM2 is Subaru's own protocol and no other make answers it — connect to one and the ECU identifier appears in Adapter & self-tests.", null, this.palette.secondary, androidx.glance.appwidget.protobuf.b1_2.L(11.5), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 3072, 0, 131058);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            case 2:
                lists.ItemScope scopeInstance2 = (lists.ItemScope) receiver;
                runtime.GroupComposer composer3 = (runtime.GroupComposer) composerObject;
                int intValue3 = ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter(scopeInstance2, "$this$item");
                if ((intValue3 & 17) != 16 || !composer3.getSkipping()) {
                    // Cases 2 and 10 are the only branches that pass a modifier instead of null as
                    // the second argument, and both build it from the modifier companion.
                    material.Texts.text("Nothing moved between the two passes. Either the input is not in this block, or whatever it reports did not change between them.", androidx.compose.foundation.layout.a_2.g(modifier.ModifierCompanion.INSTANCE, 14), this.palette.muted, androidx.glance.appwidget.protobuf.b1_2.M(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 3120, 0, 131056);
                    break;
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
            case 3:
                cards.CardScope cardScope2 = (cards.CardScope) receiver;
                runtime.GroupComposer composer4 = (runtime.GroupComposer) composerObject;
                int intValue4 = ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter(cardScope2, "$this$Card");
                if ((intValue4 & 17) != 16 || !composer4.getSkipping()) {
                    // A single placeholder line that carries no count or data, so it reads the
                    // same however the card is reached.
                    material.Texts.text("Nothing recorded yet.", null, this.palette.muted, androidx.glance.appwidget.protobuf.b1_2.M(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 3078, 0, 131058);
                    break;
                } else {
                    composer4.skipToGroupEnd();
                    break;
                }
            case 4:
                cards.CardScope cardScope3 = (cards.CardScope) receiver;
                runtime.GroupComposer composer5 = (runtime.GroupComposer) composerObject;
                int intValue5 = ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter(cardScope3, "$this$Card");
                if ((intValue5 & 17) != 16 || !composer5.getSkipping()) {
                    // Draws a bold-weight primary heading and then a secondary-colour explanation,
                    // in that order, in the same card.
                    Palette palette = this.palette;
                    material.Texts.text("No cars yet", null, palette.primary, androidx.glance.appwidget.protobuf.b1_2.M(18), fonts.Weight.MEDIUM, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 199686, 0, 131026);
                    material.Texts.text("A car is remembered the first time you connect to it, along with the gauges you have on screen for it. Cars that give neither a VIN nor an ECU identifier are not remembered — nothing would tell one from the next.", null, palette.secondary, androidx.glance.appwidget.protobuf.b1_2.M(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 3072, 0, 131058);
                    break;
                } else {
                    composer5.skipToGroupEnd();
                    break;
                }
            case 5:
                cards.CardScope cardScope4 = (cards.CardScope) receiver;
                runtime.GroupComposer composer6 = (runtime.GroupComposer) composerObject;
                int intValue6 = ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter(cardScope4, "$this$Card");
                if ((intValue6 & 17) != 16 || !composer6.getSkipping()) {
                    Palette palette2 = this.palette;
                    // The heading is the only call in this class that sets the seventh argument
                    // instead of leaving it at 0L.
                    material.Texts.text("WHAT IT SHOWS", null, palette2.secondary, androidx.glance.appwidget.protobuf.b1_2.M(10), fonts.Weight.BOLD, null, androidx.glance.appwidget.protobuf.b1_2.L(1.6), null, 0L, 0, false, 0, 0, null, composer6, 12782598, 0, 130898);
                    // The number of legend rows depends on what the native call returns, so the
                    // loop sits inside its own group, which endGroup closes after the loop; the
                    // start and end must stay paired on every path, including an empty legend.
                    composer6.startReplaceableGroup(-205168387);
                    // Read each time this branch draws, with nothing cached, and a null result is
                    // handled as an empty legend.
                    String knockLegend = Native.INSTANCE.knockLegend();
                    if (knockLegend == null) {
                        knockLegend = "";
                    }
                    // Each non-blank legend line is tab-separated: RGB colour, alpha, a "1" flag and the label.
                    Iterator it = StringsKt.split(knockLegend, new String[]{"\n"}, false, 0).iterator();
                    while (it.hasNext()) {
                        String line = (String) it.next();
                        // Blank lines, such as the empty piece after a trailing newline, are
                        // skipped instead of becoming rows with default colour and alpha.
                        if (!StringsKt.isBlank(line)) {
                            List fields = StringsKt.split(line, new String[]{"\t"}, false, 0);
                            // Every field is optional: getOrNull returns null for a short line,
                            // and each null falls back to a default below instead of throwing.
                            String colorField = (String) CollectionsKt.getOrNull(fields, 0);
                            Integer parsedColor;
                            // A missing or non-integer colour becomes 0; a value such as 16744448
                            // holds red 255, green 128 and blue 0 in its low 24 bits.
                            int rgb = (colorField == null || (parsedColor = StringsKt.toIntOrNull(colorField)) == null) ? 0 : parsedColor;
                            String alphaField = (String) CollectionsKt.getOrNull(fields, 1);
                            Double parsedAlpha;
                            // A missing or unparsable alpha becomes 0.0, which is passed on
                            // unchanged as the alpha component below.
                            double alpha = (alphaField == null || (parsedAlpha = StringsKt.toDoubleOrNull(alphaField)) == null) ? 0.0d : parsedAlpha;
                            // Only the exact string "1" sets the flag; "true", " 1" or a missing
                            // third field all leave it false.
                            boolean marked = Intrinsics.areEqual(CollectionsKt.getOrNull(fields, 2), "1");
                            // Each channel byte is shifted down, masked to 8 bits and divided by
                            // 255 to give a 0 to 1 value; for 16744448 that is red 255/255 = 1.0,
                            // green 128/255 ≈ 0.502 and blue 0. Any bits above the low 24 are
                            // ignored.
                            long legendColor = graphics.Colors.fromRgba(((rgb >> 16) & 255) / 255.0f, ((rgb >> 8) & 255) / 255.0f, (rgb & 255) / 255.0f, (float) alpha, 16);
                            // Fields after the fourth are ignored, and a missing label draws the
                            // row with empty text rather than skipping it.
                            String label = (String) CollectionsKt.getOrNull(fields, 3);
                            if (label == null) {
                                label = "";
                            }
                            // Draws one row for each non-blank line, in the order the legend lists
                            // them, passing the parsed colour, label and flag through.
                            app.dialog.DialogContent.legendRow(legendColor, label, palette2, marked, composer6, 512);
                        }
                    }
                    // Closes the group opened before the loop, and runs even when no rows were
                    // drawn.
                    composer6.endGroup(false);
                    // Drawn after the loop, so this explanation always sits below the legend
                    // however many rows came back.
                    material.Texts.text("Every reading is binned, not just the events. A cell driven through four hundred times with no retard is a different fact from one driven through four times, and a map built from events alone cannot tell them apart. Cells with too little behind them are drawn hollow.", null, palette2.muted, androidx.glance.appwidget.protobuf.b1_2.M(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 3072, 0, 131058);
                    break;
                } else {
                    composer6.skipToGroupEnd();
                    break;
                }
            case 6:
                cards.CardScope cardScope5 = (cards.CardScope) receiver;
                runtime.GroupComposer composer7 = (runtime.GroupComposer) composerObject;
                int intValue8 = ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter(cardScope5, "$this$Card");
                if ((intValue8 & 17) != 16 || !composer7.getSkipping()) {
                    // A static notice with no connection check of its own, so it shows whatever
                    // the car actually supports.
                    material.Texts.text("Needs boost and the ECU's feedback knock reading, which is a Subaru SSM2 value. On anything that does not speak SSM2 this map stays empty, because there is nothing to fill it with.", null, this.palette.secondary, androidx.glance.appwidget.protobuf.b1_2.L(11.5), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 3072, 0, 131058);
                    break;
                } else {
                    composer7.skipToGroupEnd();
                    break;
                }
            case 7:
                cards.CardScope cardScope6 = (cards.CardScope) receiver;
                runtime.GroupComposer composer8 = (runtime.GroupComposer) composerObject;
                int intValue9 = ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter(cardScope6, "$this$Card");
                if ((intValue9 & 17) != 16 || !composer8.getSkipping()) {
                    // The adapter setup steps are one string literal, so adding or reordering
                    // steps means editing this text directly.
                    material.Texts.text("Nothing found yet. A Bluetooth Classic adapter — the cheap ELM327 dongles, a BAFX, an OBDLink — has to be paired in Android's Bluetooth settings first, usually with the code 1234 or 0000. A BLE adapter such as a Vgate iCar Pro needs no pairing: tap Scan BLE with the ignition on. A WiFi adapter makes its own network — join it in Android's settings, then tap WiFi. A USB cable needs an OTG adapter and appears here on its own.", null, this.palette.muted, androidx.glance.appwidget.protobuf.b1_2.M(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 3072, 0, 131058);
                    break;
                } else {
                    composer8.skipToGroupEnd();
                    break;
                }
            case 8:
                cards.CardScope cardScope7 = (cards.CardScope) receiver;
                runtime.GroupComposer composer9 = (runtime.GroupComposer) composerObject;
                int intValue10 = ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter(cardScope7, "$this$Card");
                if ((intValue10 & 17) != 16 || !composer9.getSkipping()) {
                    // Cases 8, 9 and the fallback branch are the only ones drawn in the warning
                    // colour, each marking a state where no live data is available.
                    material.Texts.text("Not connected to the car. Connect first — there is nothing to read.", null, this.palette.warning, androidx.glance.appwidget.protobuf.b1_2.M(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 3078, 0, 131058);
                    break;
                } else {
                    composer9.skipToGroupEnd();
                    break;
                }
            case 9:
                cards.CardScope cardScope8 = (cards.CardScope) receiver;
                runtime.GroupComposer composer10 = (runtime.GroupComposer) composerObject;
                int intValue11 = ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter(cardScope8, "$this$Card");
                if ((intValue11 & 17) != 16 || !composer10.getSkipping()) {
                    // Fixed text with no check on the connection or on the values themselves, so
                    // deciding when to show this card is left to the caller.
                    material.Texts.text("Not connected. These are the values this ECU reported it can supply — connect to see them move.", null, this.palette.warning, androidx.glance.appwidget.protobuf.b1_2.M(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 3072, 0, 131058);
                    break;
                } else {
                    composer10.skipToGroupEnd();
                    break;
                }
            case 10:
                lists.ItemScope scopeInstance3 = (lists.ItemScope) receiver;
                runtime.GroupComposer composer11 = (runtime.GroupComposer) composerObject;
                int intValue12 = ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter(scopeInstance3, "$this$item");
                if ((intValue12 & 17) != 16 || !composer11.getSkipping()) {
                    // The second of the two branches that pass a modifier, built here with four
                    // float arguments and two int arguments from the companion.
                    material.Texts.text("These exist in the app but this car does not offer them. Shown so \"the car has no boost sensor\" can be told from \"the app failed to read boost\" — different problems that look identical when the list hides the first.", androidx.compose.foundation.layout.a_2.k(modifier.ModifierCompanion.INSTANCE, 0.0f, 0.0f, 0.0f, 8, 7), this.palette.muted, androidx.glance.appwidget.protobuf.b1_2.L(10.5), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 3120, 0, 131056);
                    break;
                } else {
                    composer11.skipToGroupEnd();
                    break;
                }
            case 11:
                cards.CardScope cardScope9 = (cards.CardScope) receiver;
                runtime.GroupComposer composer12 = (runtime.GroupComposer) composerObject;
                int intValue13 = ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter(cardScope9, "$this$Card");
                if ((intValue13 & 17) != 16 || !composer12.getSkipping()) {
                    // A single muted paragraph, kept below the weight of the warning-coloured
                    // status texts.
                    material.Texts.text("Alerts come straight from the detector over Bluetooth — the app does not detect anything itself. Spoken warnings use the same voice as the engine warnings and duck the music the same way.", null, this.palette.muted, androidx.glance.appwidget.protobuf.b1_2.M(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 3072, 0, 131058);
                    break;
                } else {
                    composer12.skipToGroupEnd();
                    break;
                }
            case 12:
                cards.CardScope cardScope10 = (cards.CardScope) receiver;
                runtime.GroupComposer composer13 = (runtime.GroupComposer) composerObject;
                int intValue14 = ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter(cardScope10, "$this$Card");
                if ((intValue14 & 17) != 16 || !composer13.getSkipping()) {
                    // One long paragraph in the secondary colour; its setup steps are written in
                    // the order the user must follow them.
                    material.Texts.text("Gauges do run on the car screen. Android Auto has exactly one drawing surface and it belongs to the navigation templates, so this app declares itself one to reach it — which works when the app is sideloaded and could never pass Play Store review. Turn on Android Auto's developer mode and Unknown sources, then plug in; connect the phone to the adapter first, because the car screen reads that connection rather than opening its own.", null, this.palette.secondary, androidx.glance.appwidget.protobuf.b1_2.L(11.5), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 3072, 0, 131058);
                    break;
                } else {
                    composer13.skipToGroupEnd();
                    break;
                }
            case 13:
                cards.CardScope cardScope11 = (cards.CardScope) receiver;
                runtime.GroupComposer composer14 = (runtime.GroupComposer) composerObject;
                int intValue15 = ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter(cardScope11, "$this$Card");
                if ((intValue15 & 17) != 16 || !composer14.getSkipping()) {
                    Palette palette3 = this.palette;
                    // Each data source is a pair of a medium-weight heading in the palette's mint
                    // accent and a secondary-colour description, and the accent is looked up again
                    // for each of the three headings.
                    material.Texts.text("EPA certification test data", null, palette3.accent("mint").color, androidx.glance.appwidget.protobuf.b1_2.M(12), fonts.Weight.MEDIUM, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 199686, 0, 131026);
                    material.Texts.text("Road load and test weight for thousands of vehicles across seventeen model years. The Environmental Protection Agency coasts every car it certifies down from speed and publishes what it measures; the dyno uses those coefficients rather than estimating drag.", null, palette3.secondary, androidx.glance.appwidget.protobuf.b1_2.M(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 3072, 0, 131058);
                    material.Texts.text("NHTSA vPIC", null, palette3.accent("mint").color, androidx.glance.appwidget.protobuf.b1_2.M(12), fonts.Weight.MEDIUM, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 199686, 0, 131026);
                    material.Texts.text("Decodes a VIN into make, model, year, trim and engine. Used only when a car is not one this app already carries figures for.", null, palette3.secondary, androidx.glance.appwidget.protobuf.b1_2.M(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 3072, 0, 131058);
                    material.Texts.text("The car itself", null, palette3.accent("mint").color, androidx.glance.appwidget.protobuf.b1_2.M(12), fonts.Weight.MEDIUM, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 199686, 0, 131026);
                    material.Texts.text("Everything else. Engine data over OBD2 and Subaru's own SSM2, the VIN over mode 09, and satellite speed from a meter when one is connected.", null, palette3.secondary, androidx.glance.appwidget.protobuf.b1_2.M(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 3072, 0, 131058);
                    // The closing note uses the muted colour, which sets it apart from the three
                    // source descriptions above it.
                    material.Texts.text("Both datasets are works of the United States government and are in the public domain. Neither agency produced this app, checked it, or endorses it.", null, palette3.muted, androidx.glance.appwidget.protobuf.b1_2.L(10.5), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 3072, 0, 131058);
                    break;
                } else {
                    composer14.skipToGroupEnd();
                    break;
                }
            case 14:
                cards.CardScope cardScope12 = (cards.CardScope) receiver;
                runtime.GroupComposer composer15 = (runtime.GroupComposer) composerObject;
                int intValue16 = ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter(cardScope12, "$this$Card");
                if ((intValue16 & 17) != 16 || !composer15.getSkipping()) {
                    Palette palette4 = this.palette;
                    // Three paragraphs in a fixed order, two in the secondary colour and a final
                    // muted notice, each a separate text call that can be edited alone.
                    material.Texts.text("The dyno and the run timer are estimates worked out from how the car accelerates. They are good for the shape of a curve and for the difference between two runs of the same car. They are not a chassis dyno and not dragstrip timing.", null, palette4.secondary, androidx.glance.appwidget.protobuf.b1_2.M(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 3072, 0, 131058);
                    material.Texts.text("Trouble-code causes are the common ones, ordered for a modified car. A place to start looking, not a diagnosis. Nothing here is a substitute for a mechanic, and no number in it should be the only reason you drive faster.", null, palette4.secondary, androidx.glance.appwidget.protobuf.b1_2.M(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 3072, 0, 131058);
                    material.Texts.text("© Example Studio. Subaru, WRX and STI are trademarks of Subaru Corporation, which has nothing to do with this app.", null, palette4.muted, androidx.glance.appwidget.protobuf.b1_2.M(10), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 3072, 0, 131058);
                    break;
                } else {
                    composer15.skipToGroupEnd();
                    break;
                }
            case 15:
                cards.CardScope cardScope13 = (cards.CardScope) receiver;
                runtime.GroupComposer composer16 = (runtime.GroupComposer) composerObject;
                int intValue17 = ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter(cardScope13, "$this$Card");
                if ((intValue17 & 17) != 16 || !composer16.getSkipping()) {
                    // A static caption only; nothing from the chart's samples or time window is
                    // read here.
                    material.Texts.text("The window is the last two minutes. Where the line is drawn from more samples than there are pixels, each column keeps its highest and lowest rather than their average — an average would hide the spike that is the reason to look.", null, this.palette.muted, androidx.glance.appwidget.protobuf.b1_2.L(10.5), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 3072, 0, 131058);
                    break;
                } else {
                    composer16.skipToGroupEnd();
                    break;
                }
            case 16:
                cards.CardScope cardScope14 = (cards.CardScope) receiver;
                runtime.GroupComposer composer17 = (runtime.GroupComposer) composerObject;
                int intValue18 = ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter(cardScope14, "$this$Card");
                if ((intValue18 & 17) != 16 || !composer17.getSkipping()) {
                    // Instruction text only; the action that sets the line is not part of this
                    // renderer.
                    material.Texts.text("Drive across the start line and tap below. The line is set where the car is, square to the way it is pointing — so it needs no map, and it is square to the racing line by construction.", null, this.palette.muted, androidx.glance.appwidget.protobuf.b1_2.M(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 3072, 0, 131058);
                    break;
                } else {
                    composer17.skipToGroupEnd();
                    break;
                }
            default:
                // Reached for caseIndex 17 and above or for any negative value, so an out-of-range
                // index draws this warning instead of failing.
                cards.CardScope cardScope15 = (cards.CardScope) receiver;
                runtime.GroupComposer composer18 = (runtime.GroupComposer) composerObject;
                int intValue19 = ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter(cardScope15, "$this$Card");
                if ((intValue19 & 17) != 16 || !composer18.getSkipping()) {
                    material.Texts.text("The meter is not connected. This works from the phone's own satellites too, but a Dragy reports twenty-five times a second where a phone manages one — at 100 mph that is a fix every 1.8 metres instead of every 45, which is the difference between a lap time and an opinion.", null, this.palette.warning, androidx.glance.appwidget.protobuf.b1_2.M(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer18, 3072, 0, 131058);
                    break;
                } else {
                    composer18.skipToGroupEnd();
                    break;
                }
        }
        return unit;
    }
}
