/*
 * Renders one row of a lazy list as a Compose item lambda, with the row type picked by kind. Kind
 * 0 is a tappable BLE sighting card whose click action is built from the BleScanner. Kind 1 is a
 * hex ID with a count looked up in a CaptureList. Any other kind is a tappable paired or BLE
 * device with a CONNECT label whose click action is built from the CarViewModel. Each branch reads
 * its item from items at the given index, takes colours from palette and casts target to the type
 * it needs. Every branch follows the same pattern: decide from the dirty bits whether to run, open
 * a replace group, build nested layout nodes, then close every group and node it opened.
 */
package app.dashboard;

import android.bluetooth.BluetoothDevice;

import layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import basics.Lazy;
import basics.Pair;

import checks.Preconditions;

import composition.KeyHashUpdater;


import graphics.Graphics;


import layouts.Arrangements;
import layouts.ColumnPolicy;
import layouts.Columns;
import layouts.HorizontalArrangement;
import layouts.RowPolicy;
import layouts.Rows;
import layouts.SpacingArrangement;

import lazy.LazyItemScope;

import material.Texts;

import node.ComposeNode;
import node.ComposeNodeCompanion;
import node.NodeFactory;
import node.NodeSetter;

import runtime.ComposeUiSetter;
import runtime.ComposerImpl;
import runtime.EmptyHolder;
import runtime.EmptyMarker;
import runtime.LocalValueMap;

import shapes.DensityHelpers;

import state.CaptureList;

import app.glance.appwidget.HashUtils;

import text.TypefaceFamily;
import text.Typefaces;
import text.Weight;

import ui.Alignments;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierComposer;
import ui.VerticalAlignment;

import app.ui.CardComponentsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

/**
 * List item content: {@code kind} 0 draws a BLE sighting, 1 an ID with its count, any other value a device to connect.
 */
public final class MeterRowContent extends Lambda implements Function4 {

    /**
     * Chooses the branch in invoke and what items and target must hold: 0 needs an ArrayList of
     * Sighting and a BleScanner, 1 a list of Number ids and a CaptureList, any other value an
     * ArrayList of Pair and a CarViewModel.
     */
    public final int kind;

    /**
     * Indexed by the item index. Branch 0 and the default branch cast it to ArrayList, so another
     * List type fails there with ClassCastException.
     */
    public final List items;

    /**
     * Supplies every colour in the rows, including named tones looked up by string.
     */
    public final Palette palette;

    /**
     * Cast per branch, so a target that does not match kind fails at the cast when the item is
     * composed.
     */
    public final Object target;

    public MeterRowContent(List items, Palette palette, Object target, int kind) {
        // Arity 4 matches the scope, index, composer and changed arguments of invoke.
        super(4);
        this.kind = kind;
        this.items = items;
        this.palette = palette;
        this.target = target;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        int kind = this.kind;
        // Sentinel that rememberedValue returns when nothing is stored yet; it is compared by
        // identity below.
        EmptyMarker emptyMarker = EmptyHolder.EMPTY;
        Object unit = Unit.INSTANCE;
        List list = this.items;
        Palette palette = this.palette;
        Object target = this.target;
        switch (kind) {
            case 0: {
                LazyItemScope scope = (LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                runtime.Composer composerUnused = null;
                ComposerImpl composer = (ComposerImpl) composerArg;
                int dirty = ((Number) changedArg).intValue();
                BleScanner bleScanner = (BleScanner) target;
                // record whether the item scope and the index changed
                if ((dirty & 6) == 0) {
                    dirty |= composer.changed(scope) ? 4 : 2;
                }
                if ((dirty & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                // The second argument is false only when bit 0 is clear and the masked bits equal
                // 146. For example, an unchanged scope sets 2, an unchanged index sets 16, and bit
                // 128 from the caller completes 2 + 16 + 128 = 146. When shouldExecute returns
                // false, skipToGroupEnd keeps the earlier output.
                if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
                    // Precondition: index lies within the list, otherwise ArrayList.get throws
                    // IndexOutOfBoundsException.
                    Sighting sighting = (Sighting) ((ArrayList) list).get(index);
                    // This replace group is closed by the last end(false) of the branch; every
                    // start here must stay paired with exactly one end.
                    composer.startReplaceGroup(-804993509);
                    FillElement fillWidth = androidx.compose.foundation.layout.d_2.a;
                    // The same value feeds both the rounded shape of the background and the last
                    // argument of the modifier call that wraps the clickable, so changing it
                    // affects both.
                    float corner = 12.0f;
                    Modifier background = androidx.compose.foundation.a_2.b(androidx.glance.appwidget.protobuf.b1_2.A(fillWidth, DensityHelpers.roundedShape(corner)), palette.surface, Graphics.rectangleShape);
                    // Opens a group that holds only the remembered click action; the end(false)
                    // right after closes it.
                    composer.startReplaceGroup(-1633490746);
                    // Uses | rather than || so both changedInstance checks always run. The click
                    // action is rebuilt only when the scanner or the sighting instance changes, or
                    // when nothing is stored yet; otherwise the same Function0 object is reused.
                    boolean changedInputs = composer.changedInstance(bleScanner) | composer.changedInstance(sighting);
                    Object remembered = composer.rememberedValue();
                    if (changedInputs || remembered == emptyMarker) {
                        // The stored action keeps the scanner and sighting it was built with, so
                        // it has to be rebuilt whenever either instance changes.
                        remembered = new DeviceConnector(bleScanner, sighting);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    // Closes the remember group before the layout nodes start.
                    composer.end(false);
                    Modifier clickable = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.c(background, false, null, onClick, 7), corner);
                    HorizontalArrangement arrangement = Arrangements.start;
                    // Column with 2 spacing between children, aligned to the start; it holds the
                    // title row and the detail lines.
                    ColumnPolicy columnPolicy = Columns.columnPolicy(new SpacingArrangement(2), Alignments.start, composer, 6);
                    int keyHash = composer.compoundKeyHash;
                    LocalValueMap localMap = composer.currentCompositionLocalMap();
                    Modifier columnModifier = ModifierComposer.materialize(clickable, composer);
                    ComposeNodeCompanion.INSTANCE.getClass();
                    NodeFactory factory = ComposeNode.factory;
                    // Opens the column node: a new node is created while inserting, otherwise the
                    // existing one is reused and updated by the setters below.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeNode.setMeasurePolicy;
                    ComposeUiSetter.set(setMeasurePolicy, columnPolicy, composer);
                    NodeSetter setLocalMap = ComposeNode.setLocalMap;
                    ComposeUiSetter.set(setLocalMap, localMap, composer);
                    NodeSetter setKeyHash = ComposeNode.setKeyHash;
                    // The key hash is written only on first insertion or when the stored value
                    // differs, which avoids repeated node updates.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash);
                    }
                    NodeSetter setModifier = ComposeNode.setModifier;
                    ComposeUiSetter.set(setModifier, columnModifier, composer);
                    VerticalAlignment centerVertically = Alignments.centerVertically;
                    // Inner row holding the name, the optional badge and the signal strength; the
                    // end(true) after the RSSI text closes it.
                    RowPolicy rowPolicy = Rows.rowPolicy(Arrangements.start, centerVertically, composer, 48);
                    int rowKeyHash = composer.compoundKeyHash;
                    LocalValueMap rowLocalMap = composer.currentCompositionLocalMap();
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    Modifier rowModifier = ModifierComposer.materialize(companion, composer);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUiSetter.set(setMeasurePolicy, rowPolicy, composer);
                    ComposeUiSetter.set(setLocalMap, rowLocalMap, composer);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                        KeyHashUpdater.update(rowKeyHash, composer, rowKeyHash, setKeyHash);
                    }
                    ComposeUiSetter.set(setModifier, rowModifier, composer);
                    String sightingName = sighting.name;
                    List services = sighting.services;
                    Lazy summary = sighting.summary;
                    // A null payload selects the services fallback text below instead of hex.
                    byte[] payload = sighting.payload;
                    long primaryColor = palette.textPrimary;
                    long nameSize = androidx.glance.appwidget.protobuf.b1_2.M(14);
                    Weight bold = Weight.bold;
                    // a layout weight must be positive
                    if (!(1.0F > 0.0)) {
                        Preconditions.fail("invalid weight; must be greater than zero");
                    }
                    // Weight 1 lets the name take the row's free width, which pushes the badge and
                    // the RSSI to the right end.
                    Texts.text(sightingName, new LayoutWeightElement(1.0F, true), primaryColor, nameSize, bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131024);
                    composer.startReplaceGroup(654277478);
                    // getOrNull means a summary shorter than three entries shows no badge. Only
                    // the exact string "1" at index 2 shows it.
                    if (Intrinsics.areEqual(CollectionsKt.getOrNull((List) summary.getValue(), 2), "1")) {
                        // The badge uses the palette's mint tone and sits between the weighted
                        // name and the RSSI.
                        long mint = palette.tone("mint").color;
                        long badgeSize = androidx.glance.appwidget.protobuf.b1_2.M(10);
                        Texts.text("broadcasting", androidx.compose.foundation.layout.a_2.k(companion, 0.0f, 0.0f, 8, 0.0f, 11), mint, badgeSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3126, 0, 131056);
                    }
                    composer.end(false);
                    // Signal strength is printed as the raw number; for example, an rssi of -67
                    // prints "-67".
                    String rssi = String.valueOf(sighting.rssi);
                    long secondaryColor = palette.textSecondary;
                    long rssiSize = androidx.glance.appwidget.protobuf.b1_2.M(11);
                    TypefaceFamily monospace = Typefaces.monospace;
                    Texts.text(rssi, null, secondaryColor, rssiSize, null, monospace, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 130994);
                    // Closes the inner row node; the column stays open for the detail lines.
                    composer.end(true);
                    String label = (String) CollectionsKt.getOrNull((List) summary.getValue(), 0);
                    if (label == null) {
                        label = "";
                    }
                    // Example: summary ["Tyre", "1"] with 3 sightings and 0 payload changes prints
                    // "Tyre · 3 seen · 0 payload changes" in the ice tone, because index 1 is "1".
                    // A missing label prints as empty text before the first separator.
                    Texts.text(label + " · " + sighting.sightings + " seen · " + sighting.payloadChanges + " payload changes", null, Intrinsics.areEqual(CollectionsKt.getOrNull((List) summary.getValue(), 1), "1") ? palette.tone("ice").color : palette.textSecondary, androidx.glance.appwidget.protobuf.b1_2.L(10.5d), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                    // Separate replace group keys for the two branches keep their slots apart when
                    // payload switches between null and present.
                    if (payload != null) {
                        composer.startReplaceGroup(1869724733);
                        String hex = CardComponentsKt.bytesToHex(payload);
                        // A null hex result falls back to a dash.
                        String payloadText = hex != null ? hex : "—";
                        long payloadColor = palette.textSecondary;
                        long payloadSize = androidx.glance.appwidget.protobuf.b1_2.M(10);
                        Texts.text(payloadText, null, payloadColor, payloadSize, null, monospace, 0L, null, 0L, 0, false, 2, 0, null, composer, 3072, 3072, 122802);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(1869912500);
                        // Example: services ["A", "B"] gives "no payload · offers A B". The limit
                        // of -1 means the list is never truncated, so the "..." marker is never
                        // added.
                        String noPayloadText = services.isEmpty() ? "no advertised payload" : HashUtils.concat("no payload · offers ", CollectionsKt.joinToString(services, " ", "", "", -1, "...", null));
                        long mutedColor = palette.textMuted;
                        long noPayloadSize = androidx.glance.appwidget.protobuf.b1_2.M(10);
                        Texts.text(noPayloadText, null, mutedColor, noPayloadSize, null, monospace, 0L, null, 0L, 0, false, 2, 0, null, composer, 3072, 3072, 122802);
                        composer.end(false);
                    }
                    // This end(true) closes the column node and the following end(false) closes
                    // the item's replace group, balancing the starts above.
                    composer.end(true);
                    composer.end(false);
                } else {
                    // Skipping leaves the previously emitted row in place without reading the
                    // list.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                LazyItemScope scope = (LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                ComposerImpl composer = (ComposerImpl) composerArg;
                int dirty = ((Number) changedArg).intValue();
                // Same dirty-bit bookkeeping as the sighting branch: 4 or 2 for the scope and 32
                // or 16 for the index, set only when the caller left those bits clear.
                if ((dirty & 6) == 0) {
                    dirty |= composer.changed(scope) ? 4 : 2;
                }
                if ((dirty & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
                    // Each item must be a Number. It is narrowed to int, so a long id would lose
                    // its high bits.
                    int id = ((Number) list.get(index)).intValue();
                    composer.startReplaceGroup(167463912);
                    Modifier padded = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.d_2.a, 14, 7);
                    // Single row node with top alignment; end(true) below closes it, followed by
                    // end(false) for the replace group.
                    RowPolicy rowPolicy = Rows.rowPolicy(Arrangements.start, Alignments.top, composer, 0);
                    int keyHash = composer.compoundKeyHash;
                    LocalValueMap localMap = composer.currentCompositionLocalMap();
                    Modifier rowModifier = ModifierComposer.materialize(padded, composer);
                    ComposeNodeCompanion.INSTANCE.getClass();
                    NodeFactory factory = ComposeNode.factory;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUiSetter.set(ComposeNode.setMeasurePolicy, rowPolicy, composer);
                    ComposeUiSetter.set(ComposeNode.setLocalMap, localMap, composer);
                    NodeSetter setKeyHash = ComposeNode.setKeyHash;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash);
                    }
                    ComposeUiSetter.set(ComposeNode.setModifier, rowModifier, composer);
                    // Formats the id as at least six uppercase hex digits. For example, 4660
                    // prints "001234" and 0x1ABCDEF prints all seven digits. A negative id prints
                    // eight digits of its two's-complement form, so -1 prints "FFFFFFFF".
                    String hexId = String.format("%06X", Arrays.copyOf(new Object[]{Integer.valueOf(id)}, 1));
                    long iceColor = palette.tone("ice").color;
                    long idSize = androidx.glance.appwidget.protobuf.b1_2.M(13);
                    if (!(1.0F > 0.0)) {
                        Preconditions.fail("invalid weight; must be greater than zero");
                    }
                    LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
                    // The ID and the count both use the monospace family, so their digits line up
                    // between rows.
                    TypefaceFamily monospace = Typefaces.monospace;
                    Texts.text(hexId, element, iceColor, idSize, null, monospace, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 130992);
                    // Looks the count up by the same int id. toString never yields null, so only a
                    // missing entry shows the dash.
                    Integer count = (Integer) ((CaptureList) target).get(id);
                    String countText;
                    if (count == null || (countText = count.toString()) == null) {
                        countText = "—";
                    }
                    long countColor = palette.textPrimary;
                    long countSize = androidx.glance.appwidget.protobuf.b1_2.M(14);
                    Texts.text(countText, null, countColor, countSize, Weight.bold, monospace, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 130962);
                    composer.end(true);
                    composer.end(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                LazyItemScope scope = (LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                ComposerImpl composer = (ComposerImpl) composerArg;
                int dirty = ((Number) changedArg).intValue();
                // The view model is used both to disable the row while connecting and inside the
                // click action.
                CarViewModel viewModel = (CarViewModel) target;
                if ((dirty & 6) == 0) {
                    dirty |= composer.changed(scope) ? 4 : 2;
                }
                if ((dirty & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                // Same skip test as the other branches; when the body is skipped, the list, device
                // and view model are not read.
                if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
                    // Each entry pairs a BluetoothDevice with a Boolean that is true for a BLE
                    // result and false for a paired device, matching the address prefix below.
                    Pair entry = (Pair) ((ArrayList) list).get(index);
                    composer.startReplaceGroup(-1845639799);
                    BluetoothDevice bluetoothDevice = (BluetoothDevice) entry.first;
                    boolean isBle = (Boolean) entry.second;
                    FillElement fillWidth = androidx.compose.foundation.layout.d_2.a;
                    float corner = 14;
                    Modifier background = androidx.compose.foundation.a_2.b(androidx.glance.appwidget.protobuf.b1_2.A(fillWidth, DensityHelpers.roundedShape(corner)), palette.raisedSurface, Graphics.rectangleShape);
                    // Read on each composition, so the row becomes clickable again once the view
                    // model stops connecting and this item recomposes.
                    boolean enabled = !viewModel.isConnecting();
                    composer.startReplaceGroup(-1746271574);
                    // Three inputs key the stored action: the view model, the device and the BLE
                    // flag. A change in any one of them rebuilds the action with the new values.
                    boolean changedInputs = composer.changedInstance(viewModel) | composer.changedInstance(bluetoothDevice) | composer.changed(isBle);
                    Object remembered = composer.rememberedValue();
                    if (changedInputs || remembered == emptyMarker) {
                        remembered = new DeviceConnectAction(viewModel, bluetoothDevice, isBle);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.end(false);
                    Modifier clickable = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.c(background, enabled, null, onClick, 6), corner);
                    VerticalAlignment centerVertically = Alignments.centerVertically;
                    RowPolicy rowPolicy = Rows.rowPolicy(Arrangements.start, centerVertically, composer, 48);
                    int keyHash = composer.compoundKeyHash;
                    LocalValueMap localMap = composer.currentCompositionLocalMap();
                    Modifier rowModifier = ModifierComposer.materialize(clickable, composer);
                    ComposeNodeCompanion.INSTANCE.getClass();
                    NodeFactory factory = ComposeNode.factory;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeNode.setMeasurePolicy;
                    ComposeUiSetter.set(setMeasurePolicy, rowPolicy, composer);
                    NodeSetter setLocalMap = ComposeNode.setLocalMap;
                    ComposeUiSetter.set(setLocalMap, localMap, composer);
                    NodeSetter setKeyHash = ComposeNode.setKeyHash;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash);
                    }
                    NodeSetter setModifier = ComposeNode.setModifier;
                    ComposeUiSetter.set(setModifier, rowModifier, composer);
                    if (!(1.0F > 0.0)) {
                        Preconditions.fail("invalid weight; must be greater than zero");
                    }
                    // Weight 1 lets the name and address column fill the row's free width, leaving
                    // the CONNECT label at its natural size on the right.
                    LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
                    ColumnPolicy columnPolicy = Columns.columnPolicy(Arrangements.top, Alignments.start, composer, 0);
                    int columnKeyHash = composer.compoundKeyHash;
                    LocalValueMap columnLocalMap = composer.currentCompositionLocalMap();
                    Modifier columnModifier = ModifierComposer.materialize(element, composer);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUiSetter.set(setMeasurePolicy, columnPolicy, composer);
                    ComposeUiSetter.set(setLocalMap, columnLocalMap, composer);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                        KeyHashUpdater.update(columnKeyHash, composer, columnKeyHash, setKeyHash);
                    }
                    ComposeUiSetter.set(setModifier, columnModifier, composer);
                    // BluetoothDevice.getName can return null, and in that case the row shows
                    // "Unnamed".
                    String deviceName = bluetoothDevice.getName();
                    if (deviceName == null) {
                        deviceName = "Unnamed";
                    }
                    long nameColor = palette.textPrimary;
                    long nameSize = androidx.glance.appwidget.protobuf.b1_2.M(14);
                    Texts.text(deviceName, null, nameColor, nameSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                    // The prefix is "BLE · " for a BLE entry and "Paired · " otherwise; it is
                    // passed together with the device address.
                    String address = HashUtils.concat(isBle ? "BLE · " : "Paired · ", bluetoothDevice.getAddress());
                    long addressColor = palette.textTertiary;
                    long addressSize = androidx.glance.appwidget.protobuf.b1_2.M(10);
                    Texts.text(address, null, addressColor, addressSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                    // Closes the inner column; the CONNECT text then sits directly in the row.
                    composer.end(true);
                    long connectColor = palette.accent;
                    long connectSize = androidx.glance.appwidget.protobuf.b1_2.M(11);
                    // The CONNECT label is plain text; click handling sits on the whole row.
                    Texts.text("CONNECT", null, connectColor, connectSize, Weight.semiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131026);
                    // Closes the row node, then the item's replace group, balancing the starts
                    // above.
                    composer.end(true);
                    composer.end(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
