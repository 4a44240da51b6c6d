/*
 * Collects static helpers used across the dashboard. The composable functions provide an owner
 * local, draw a bitmap as a layout node, and build the lap screen from a native lap handle. The
 * map helpers keep either one value or an ObjectList per key in an ObjectMap: appendValue adds to
 * a key, removeIfEqual removes from one key, and removeValueFromAll removes a value from every
 * key. The coroutine helpers create, intercept and start continuations depending on whether the
 * context is empty. The rest wraps and rethrows Failures, formats lap times, and performs small
 * lookups on views, cursors, rects and slot-table groups.
 */
package app.dashboard;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.view.View;

import androidx.compose.foundation.layout.LayoutWeightElement;

import arrange.Arrangements;
import arrange.Columns;
import arrange.MeasureMapping;
import arrange.SpacingArrangement;
import arrange.VerticalArrangement;
import app.ui.CardComponentsKt;
import checks.Preconditions;
import collect.Maps;
import com.fenmelix.rpmlive.Native;
import continuations.BaseContinuation;
import continuations.ContinuationImpl;
import coroutines.Continuation;
import coroutines.CoroutineContext;
import dispatched.DispatchedContinuation;
import dispatchers.Dispatcher;
import entries.Entry;
import entries.EntryMap;
import geometry.Rect;
import graphics.ImagePainter;
import app.glance.appwidget.HashUtils;
import lambdas.ComposableLambda;
import lambdas.ComposableLambdas;
import layout.ContentScale;
import locals.Locals;
import maps.MapConstants;
import maps.ObjectList;
import maps.ObjectMap;
import navigation.NavLookups;
import navigation.NavOwner;
import node.ComposeNode;
import node.ComposeNodeCompanion;
import node.ComposeUiSetter;
import node.NodeFactory;
import owners.Owner;
import painting.BitmapPainter;
import restart.ImageRestartLambda;
import restart.RestartLambda;
import results.BoardConfig;
import results.Failure;
import runtime.Applier;
import runtime.ChangedFlags;
import runtime.Composer;
import runtime.CompositionLocalMap;
import runtime.EmptyHolder;
import runtime.EmptyMarker;
import runtime.MutableState;
import runtime.ProvidedValue;
import runtime.RestartScope;
import runtime.SlotWriter;
import scrolling.Scrolling;
import util.sequence.SequenceUtilsKt;
import starters.ContextWrapper;
import starters.RestrictedStartLambda;
import starters.RestrictedWrapper;
import starters.StartLambda;
import ui.Alignment;
import ui.AlignmentValue;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierComposer;
import updates.ComposeUpdater;
import updates.EmptyMeasurePolicy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class LapUtilsKt {
    /**
     * Re-provides Locals.localOwner to content, and registers a restart scope so the same
     * arguments are used on recomposition.
     */
    public static final void ProvideLocalContent(Owner owner, ComposableLambda content, Composer composer, int changed) {
        composer.startRestartGroup(-1977781714);
        // Bit 1 is forced on, so this only checks that bit 0 is clear and bit 4 is set. For
        // example, changed=16 gives 18 and may skip, while changed=17 gives 19 and always
        // recomposes.
        if (((changed | 2) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            // Unless the caller's defaults are still valid, the owner argument is replaced by the
            // current value of the local.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                owner = (Owner) composer.consume(Locals.localOwner);
            }
            composer.endDefaults();
            ChangedFlags.provide(new ProvidedValue[]{Locals.localOwner.provides(owner)}, content, composer, 48);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block keeps the original changed value, owner and content, so
            // recomposition calls this function again with them.
            scope.block = new RestartLambda(changed, 15, owner, content);
        }
    }

    /**
     * Emits one layout node with an empty measure policy, whose modifier draws the painter scaled
     * by contentScale. Each parameter gets its own bit slot in flags, and the node is skipped when
     * every slot reports "same".
     */
    public static final void DrawBitmapPainter(BitmapPainter painter, Modifier modifier, ContentScale contentScale, Composer composer, int changed) {
        AlignmentValue alignment = Alignment.imageAlignment;
        composer.startRestartGroup(1142754848);
        int flags1 = (composer.changedInstance(painter) ? 4 : 2) | changed;
        // The modifier and contentScale slots are only computed when the caller left them blank
        // (0x180 and 0x6000 are zero). Otherwise the caller's bits are kept.
        int flags2 = (changed & 0x180) == 0 ? flags1 | (composer.changed(modifier) ? 256 : 128) : flags1;
        int flags3 = (composer.changed(alignment) ? 2048 : 1024) | flags2;
        int flags = ((changed & 0x6000) == 0 ? flags3 | (composer.changed(contentScale) ? 16384 : 8192) : flags3) | (composer.changedFloat(1.0F) ? 131072 : 65536)
                | (composer.changed(null) ? 1048576 : 524288);
        // 0x92493 selects bit 0 and the upper bit of each parameter slot; 599186 means all slots
        // say "same" and bit 0 is clear. Any other value causes execution.
        if (composer.shouldExecute(flags & 1, (0x92493 & flags) != 599186)) {
            composer.startReplaceGroup(1040583841);
            composer.end(false);
            Modifier painted = androidx.compose.ui.draw.a_2.d(androidx.glance.appwidget.protobuf.b1_2.B(modifier.then(ModifierCompanion.empty)), painter,
                    contentScale);
            int keyHash = composer.compoundKeyHash;
            Modifier materialized = ModifierComposer.materialize(painted, composer);
            CompositionLocalMap localMap = composer.currentLocalMap();
            ComposeNodeCompanion.instance.getClass();
            NodeFactory factory = ComposeNode.constructor;
            composer.startReusableNode();
            // A new node is created on first composition; afterwards the existing node is reused
            // and only its properties are updated through the set calls.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ChangedFlags.set(ComposeNode.setMeasurePolicy, EmptyMeasurePolicy.instance, composer);
            ChangedFlags.set(ComposeNode.setLocalMap, localMap, composer);
            ChangedFlags.set(ComposeNode.setModifier, materialized, composer);
            ComposeUiSetter setKeyHash = ComposeNode.setKeyHash;
            // The key hash is written only on insertion or when it differs from the remembered
            // value, which avoids redundant updates on each pass.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeUpdater.apply(keyHash, composer, keyHash, setKeyHash);
            }
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ImageRestartLambda(painter, modifier, contentScale, changed, 8);
        }
    }

    /**
     * Remembers one BitmapPainter per ImagePainter; it is rebuilt only when the image object
     * changes or when nothing has been remembered yet.
     */
    public static final void DrawBitmapContent(ImagePainter image, Modifier modifier, ContentScale contentScale, Composer composer, int changed) {
        Bitmap bitmap = image.bitmap;
        boolean imageChanged = composer.changed(image);
        Object remembered = composer.rememberedValue();
        if (imageChanged || remembered == EmptyHolder.empty) {
            // Packs width and height into one long.
            long size = (long) bitmap.getWidth() << 32 | bitmap.getHeight() & 0xffffffffL;
            // For a 640×480 bitmap, size is 640·2^32 + 480. The 0xffffffffL mask keeps the int
            // height from sign-extending into the width bits.
            BitmapPainter painter = new BitmapPainter(image, size);
            remembered = painter;
            painter.filterQuality = 1;
            composer.updateRememberedValue(remembered);
        }
        // The mask clears bits 0 to 3 and everything above bit 21 of the caller's flags. The
        // painter's own bits are recomputed with changedInstance in DrawBitmapPainter.
        DrawBitmapPainter((BitmapPainter) remembered, modifier, contentScale, composer, 0x3ffff0 & changed);
    }

    /**
     * Builds the scrolling lap column: a start-line stat and action, a help card, a current-lap
     * row, best-lap and delta cards, a track count, a track-state card, and a lap count followed
     * by either a readiness card or a lap list. All lap values come from the native library
     * through viewModel.lapHandle and are read once per composition.
     */
    public static final void LapScreen(CarViewModel viewModel, Palette palette, Composer composer, int changed) {
        BleManager gps = viewModel.meter;
        composer.startRestartGroup(457158850);
        int flags = (composer.changedInstance(viewModel) ? 32 : 16) | changed | (composer.changedInstance(palette) ? 256 : 128);
        // 0x93 selects bit 0 and the upper bits of the viewModel and palette slots; 146 means both
        // are unchanged and no recomposition was forced.
        if ((flags & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ((Number) viewModel.trackCount.getValue()).intValue();
            ((Number) gps.sampleCountState.getValue()).intValue();
            int lapHandle = viewModel.lapHandle;
            Native nativeLib = Native.INSTANCE;
            boolean lapHasGate = nativeLib.lapHasGate(lapHandle);
            int lapCount = nativeLib.lapCount(lapHandle);
            int lapBest = nativeLib.lapBest(lapHandle);
            composer.startReplaceGroup(1849434622);
            Object trackTotal = composer.rememberedValue();
            EmptyMarker empty = EmptyHolder.empty;
            // tracksLoad runs only when the slot is empty, so the track total is loaded once and
            // then reused; later changes are not picked up here.
            if (trackTotal == empty) {
                trackTotal = nativeLib.tracksLoad();
                composer.updateRememberedValue(trackTotal);
            }
            int trackTotalCount = ((Number) trackTotal).intValue();
            composer.end(false);
            composer.startReplaceGroup(1849434622);
            // The laps, track-name and writer states start as null and survive recomposition. All
            // three are handed to TrackStatesCard, which can change them.
            Object lapsValue = composer.rememberedValue();
            if (lapsValue == empty) {
                lapsValue = ChangedFlags.mutableStateOf(null);
                composer.updateRememberedValue(lapsValue);
            }
            MutableState lapsState = (MutableState) lapsValue;
            Object trackNameValue = HashUtils.nextGroupValue(composer, false, 1849434622);
            if (trackNameValue == empty) {
                trackNameValue = ChangedFlags.mutableStateOf(null);
                composer.updateRememberedValue(trackNameValue);
            }
            MutableState trackNameState = (MutableState) trackNameValue;
            Object writerValue = HashUtils.nextGroupValue(composer, false, 1849434622);
            if (writerValue == empty) {
                writerValue = ChangedFlags.mutableStateOf(null);
                composer.updateRememberedValue(writerValue);
            }
            MutableState writerState = (MutableState) writerValue;
            composer.end(false);
            // A track name chosen locally takes priority over the view model's name; if both are
            // null, the row later falls back to "The line".
            String displayName = (String) trackNameState.getValue();
            if (displayName == null) {
                displayName = (String) viewModel.trackName.getValue();
            }
            if (!(1.0F > 0.0)) {
                Preconditions.fail("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill set makes the column take the remaining height, and the
            // remembered scroll state keeps its position across recompositions.
            Modifier columnModifier = Scrolling.verticalScroll(new LayoutWeightElement(1.0F, true), Scrolling.rememberScrollState(composer));
            VerticalArrangement topArrangement = Arrangements.top;
            MeasureMapping measurePolicy = Columns.measurePolicy(new SpacingArrangement(10), Alignment.columnAlignment, composer, 6);
            int keyHash = composer.compoundKeyHash;
            CompositionLocalMap localMap = composer.currentLocalMap();
            Modifier materialized = ModifierComposer.materialize(columnModifier, composer);
            ComposeNodeCompanion.instance.getClass();
            NodeFactory factory = ComposeNode.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // The column node is set up in the same way as in DrawBitmapPainter, but here the
            // modifier is set after the key hash.
            ChangedFlags.set(ComposeNode.setMeasurePolicy, measurePolicy, composer);
            ChangedFlags.set(ComposeNode.setLocalMap, localMap, composer);
            ComposeUiSetter setKeyHash = ComposeNode.setKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeUpdater.apply(keyHash, composer, keyHash, setKeyHash);
            }
            ChangedFlags.set(ComposeNode.setModifier, materialized, composer);
            // Moves the palette's slot bits 7–9 down to 4–6, the second-argument slot of the
            // callee. For example, palette-changed bit 256 becomes 32.
            int paletteFlags = flags >> 3 & 0x70;
            int statFlags = 0x46 | paletteFlags;
            androidx.glance.appwidget.protobuf.b1_2.l("Start line", palette, lapHasGate ? "Set" : "Not set", composer, statFlags, 0);
            composer.startReplaceGroup(-1949852757);
            // The replace group keeps the optional help card in its own group, so showing or
            // hiding it does not shift the slots of the elements after it.
            if (!lapHasGate) {
                CardComponentsKt.PaletteBadge(palette, null, ComposableLambdas.create(1101013570, new HelpCardsRenderer(palette, 16), composer), composer,
                        0x188 | flags >> 6 & 0xe, 2);
            }
            composer.end(false);
            String startLineAction = lapHasGate ? "Move the start line to here" : "Set the start line here";
            composer.startReplaceGroup(5004770);
            boolean viewModelChanged = composer.changedInstance(viewModel);
            Object onClickValue = composer.rememberedValue();
            // onClick is rebuilt only for a new viewModel instance. Otherwise the remembered
            // Function0 is reused, so ActionRow receives the same object across passes.
            if (viewModelChanged || onClickValue == empty) {
                onClickValue = new DashboardActions(viewModel, 23);
                composer.updateRememberedValue(onClickValue);
            }
            Function0 onClick = (Function0) onClickValue;
            composer.end(false);
            int actionFlags = paletteFlags | 0x40;
            CarDialogs.ActionRow(startLineAction, palette, onClick, composer, actionFlags);
            composer.startReplaceGroup(-1949832147);
            // An extra help card is shown while the meter does not have enough samples yet.
            if (!gps.hasEnoughSamples()) {
                CardComponentsKt.PaletteBadge(palette, null, ComposableLambdas.create(425179897, new HelpCardsRenderer(palette, 17), composer), composer,
                        0x188 | flags >> 6 & 0xe, 2);
            }
            composer.end(false);
            // After two completed laps the value is built from 3 and "Lap "; with no completed
            // laps it reads "Out lap".
            androidx.glance.appwidget.protobuf.b1_2.l(displayName == null ? "The line" : displayName, palette,
                    lapCount > 0 ? HashUtils.prefixNumber(lapCount + 1, "Lap ") : "Out lap", composer, actionFlags, 0);
            ComposableLambda bestLapContent = ComposableLambdas.create(1718837671, new TrackMapCard(lapBest, lapHandle, displayName, palette), composer);
            int cardFlags = 0x188 | flags >> 6 & 0xe;
            CardComponentsKt.PaletteBadge(palette, null, bestLapContent, composer, cardFlags, 2);
            // The current time is passed in seconds as a double; for example, 1500 ms becomes 1.5.
            // The elapsed time and delta are taken only when this function composes.
            double lapElapsed = nativeLib.lapElapsed(lapHandle, System.currentTimeMillis() / 1000.0);
            double lapDelta = nativeLib.lapDelta(lapHandle);
            CardComponentsKt.PaletteBadge(palette, null, ComposableLambdas.create(1448654110, new LapDeltaContent(palette, lapElapsed, lapDelta), composer),
                    composer, cardFlags, 2);
            androidx.glance.appwidget.protobuf.b1_2.l("Tracks", palette, String.valueOf(trackTotalCount), composer, statFlags, 0);
            CardComponentsKt.PaletteBadge(palette, null,
                    ComposableLambdas.create(-485552289, new TrackStatesCard(palette, lapsState, trackNameState, writerState, 1), composer), composer,
                    cardFlags, 2);
            androidx.glance.appwidget.protobuf.b1_2.l("Laps", palette, String.valueOf(lapCount), composer, statFlags, 0);
            // With no completed laps the readiness card appears; otherwise KnockCardContent gets
            // the count, handle and best lap. Each case has its own replace group key.
            if (lapCount == 0) {
                composer.startReplaceGroup(-307648933);
                CardComponentsKt.PaletteBadge(palette, null, ComposableLambdas.create(-1509026502, new ReadinessCard(lapHasGate, palette), composer),
                        composer, cardFlags, 2);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-307320643);
                CardComponentsKt.PaletteBadge(palette, null,
                        ComposableLambdas.create(1549901827, new KnockCardContent(lapCount, lapHandle, palette, lapBest, 1), composer), composer, cardFlags,
                        2);
                composer.end(false);
            }
            // Closes the column node opened above; the true argument marks it as a node group.
            composer.end(true);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new BadgeContentLambda(viewModel, palette, changed, 18);
        }
    }

    /**
     * Splits seconds into whole minutes and a remainder. For example, 83.5 gives "1:" and then the
     * formatted 23.5, while 65.2 gives "1:0" and then 5.2, so seconds are padded to two digits.
     * Values under a minute, including negative ones, print only the remainder. NaN prints an em
     * dash.
     */
    public static final String formatLapTime(double seconds) {
        if (Double.isNaN(seconds)) {
            return "\u2014";
        }
        int minutes = (int) (seconds / 60);
        double remainder = seconds - minutes * 60;
        if (minutes <= 0) {
            return androidx.glance.appwidget.protobuf.b1_2.J(remainder, 3);
        }
        return (minutes + ":") + (remainder < 10.0 ? "0" : "") + androidx.glance.appwidget.protobuf.b1_2.J(remainder, 3);
    }

    /**
     * Appends value under key. An absent key stores the value alone, an existing ObjectList gets
     * it added, and a different single value turns into a two-element list. The same instance
     * leaves the entry unchanged.
     */
    public static final void appendValue(ObjectMap map, Object key, Object value) {
        int index = map.findIndex(key);
        boolean absent = index < 0;
        Object existing = absent ? null : map.values[index];
        if (existing != null) {
            if (existing instanceof ObjectList) {
                ((ObjectList) existing).add(value);
                value = existing;
            } else if (existing != value) {
                ObjectList list = new ObjectList();
                list.add(existing);
                list.add(value);
                value = list;
            }
        }
        if (absent) {
            // findIndex encodes the insertion slot as the bitwise complement of a negative result;
            // for example, -5 means slot 4.
            int insertIndex = ~index;
            map.keys[insertIndex] = key;
            map.values[insertIndex] = value;
        } else {
            map.values[index] = value;
        }
    }

    public static ObjectMap createObjectMap() {
        long[] emptyMetadata = MapConstants.emptyMetadata;
        return new ObjectMap();
    }

    /**
     * All four edges are inclusive, so points on the right or bottom edge count as inside.
     */
    public static final boolean containsPoint(Rect rect, float x, float y) {
        return x <= rect.right && rect.left <= x && y <= rect.bottom && rect.top <= y;
    }

    /**
     * A BaseContinuation block creates its own continuation. Any other block is wrapped according
     * to whether the completion's context is empty; only the non-empty case keeps the context in
     * the wrapper.
     */
    public static Continuation createIntercepted(Function2 block, Continuation continuation, Continuation completion) {
        Intrinsics.checkNotNullParameter(block, "<this>");
        if (block instanceof BaseContinuation) {
            return ((BaseContinuation) block).create(continuation, completion);
        }
        var context = completion.getContext();
        return context == EmptyCoroutineContext.INSTANCE ? new RestrictedStartLambda(block, completion, continuation)
                : new StartLambda(completion, context, block, continuation);
    }

    public static final Failure toFailureResult(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        return new Failure(exception);
    }

    /**
     * Walks from the view through successive parents via NavLookups.parentOf, maps each to an
     * owner and drops nulls. It returns the first owner found, or null if the chain has none.
     */
    public static final NavOwner findNavOwner(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        return (NavOwner) SequenceUtilsKt.firstOrNull(
                SequenceUtilsKt.mapNotNull(SequenceUtilsKt.generateSequence(view, NavLookups.parentOf), NavLookups.ownerOf));
    }

    /**
     * A name such as order is retried as `order`; getColumnIndexOrThrow throws
     * IllegalArgumentException if the quoted name is missing too.
     */
    public static int getColumnIndexSafe(Cursor cursor, String columnName) {
        int index = cursor.getColumnIndex(columnName);
        if (index >= 0) {
            return index;
        }
        return cursor.getColumnIndexOrThrow("`" + columnName + "`");
    }

    /**
     * Computes the intercepted continuation once and caches it in impl.intercepted. A context
     * without an interceptor caches impl itself, and any continuation that isn't a
     * ContinuationImpl is returned unchanged.
     */
    public static Continuation intercepted(Continuation continuation) {
        Intrinsics.checkNotNullParameter(continuation, "<this>");
        ContinuationImpl impl = continuation instanceof ContinuationImpl ? (ContinuationImpl) continuation : null;
        if (impl != null) {
            continuation = impl.intercepted;
            if (continuation == null) {
                ContinuationInterceptor interceptor = (ContinuationInterceptor) impl.getContext().get(ContinuationInterceptor.Key);
                Continuation result;
                if (interceptor != null) {
                    Dispatcher dispatcher = (Dispatcher) interceptor;
                    result = new DispatchedContinuation(dispatcher, impl);
                } else {
                    result = impl;
                }
                impl.intercepted = result;
                return result;
            }
        }
        return continuation;
    }

    /**
     * Collections.singletonList is immutable, so callers cannot add to or remove from the returned
     * list.
     */
    public static List singletonListOf(Object element) {
        List list = Collections.singletonList(element);
        Intrinsics.checkNotNullExpressionValue(list, "singletonList(...)");
        return list;
    }

    /**
     * Turns each Entry's f and g into a BoardConfig pair and loads the pairs into a LinkedHashMap,
     * so iteration follows argument order.
     */
    public static final EntryMap mapOfPairs(Entry... entries) {
        ArrayList list = new ArrayList<>(entries.length);
        for (Entry entry : entries) {
            list.add(new BoardConfig(entry.f, entry.g));
        }
        BoardConfig[] pairs = (BoardConfig[]) list.toArray(new BoardConfig[0]);
        BoardConfig[] pairsCopy = Arrays.copyOf(pairs, pairs.length);
        Intrinsics.checkNotNullParameter(pairsCopy, "pairs");
        LinkedHashMap map = new LinkedHashMap<>(Maps.mapCapacity(pairsCopy.length));
        Maps.putAll(map, pairsCopy);
        return new EntryMap(map);
    }

    /**
     * Repeatedly skips the rest of the current group and closes it, moving the applier up each
     * time the parent is a node. It stops once index lies strictly inside the current parent's
     * span, or when both parent and index are 0.
     */
    public static final void removeGroups(SlotWriter writer, Applier applier, int index) {
        while (true) {
            int parent = writer.parent;
            if (index > parent && index < writer.currentGroupEnd || parent == 0 && index == 0) {
                return;
            }
            writer.skipGroup();
            if (writer.isNode(writer.parent)) {
                applier.up();
            }
            writer.endGroup();
        }
    }

    /**
     * Removes one match for key from a single value or from a list. A list left empty drops the
     * key. Single values are compared with equals. Returns whether anything was removed.
     */
    public static final boolean removeIfEqual(ObjectMap map, Object key, Object value) {
        Object existing = map.get(key);
        if (existing == null) {
            return false;
        }
        if (existing instanceof ObjectList) {
            ObjectList list = (ObjectList) existing;
            boolean removed = list.remove(value);
            if (removed && list.isEmpty()) {
                map.remove(key);
            }
            return removed;
        }
        if (!existing.equals(value)) {
            return false;
        }
        map.remove(key);
        return true;
    }

    /**
     * Scans every slot of the open-addressed map and removes value from each entry. List entries
     * lose one match and are removed when empty; single entries are removed only for the identical
     * instance.
     */
    public static final void removeValueFromAll(ObjectMap map, Object value) {
        long[] metadata = map.metadata;
        // The metadata array holds one extra word past the last group, so length - 2 is the last
        // group to scan; for an array shorter than two words, nothing is scanned.
        int lastGroup = metadata.length - 2;
        if (lastGroup < 0) {
            return;
        }
        int group = 0;
        while (true) {
            long word = metadata[group];
            // Each metadata word describes 8 slots; skip words whose slots are all empty or deleted.
            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                // ~(group - lastGroup) >>> 31 is 1 only when group equals lastGroup. For example,
                // with lastGroup 1, group 0 scans 8 slots and group 1 scans 7.
                int slotsInGroup = 8 - (~(group - lastGroup) >>> 31);
                for (int slot = 0; slot < slotsInGroup; slot++) {
                    // A low byte below 128 has its high bit clear, which marks an occupied slot.
                    // The word is then shifted by one byte to reach the next slot.
                    if ((0xffL & word) < 128L) {
                        // The slot index is group·8 + slot; for example, group 2, slot 3 gives 19.
                        int index = (group << 3) + slot;
                        Object key = map.keys[index];
                        Object stored = map.values[index];
                        boolean shouldRemove;
                        if (stored instanceof ObjectList) {
                            ObjectList list = (ObjectList) stored;
                            list.remove(value);
                            shouldRemove = list.isEmpty();
                        } else {
                            shouldRemove = stored == value;
                        }
                        if (shouldRemove) {
                            map.removeAt(index);
                        }
                    }
                    word >>= 8;
                }
                // Only the final group has fewer than 8 slots, so a short group ends the scan.
                if (slotsInGroup != 8) {
                    return;
                }
            }
            if (group != lastGroup) {
                group++;
            } else {
                return;
            }
        }
    }

    /**
     * Rethrows the exception held by a Failure unchanged, even a checked one, through
     * rethrowUnchecked. Any other value returns normally.
     */
    public static final void throwOnFailure(Object result) {
        try {
            if (result instanceof Failure) {
                throw ((Failure) result).exception;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Wraps the continuation according to whether its context is empty, then invokes the block
     * directly with receiver and wrapper, returning whatever the block returns.
     */
    public static Object startCoroutine(Function2 block, Object receiver, Continuation continuation) {
        Intrinsics.checkNotNullParameter(block, "<this>");
        var context = continuation.getContext();
        BaseContinuation wrapped = context == EmptyCoroutineContext.INSTANCE ? new RestrictedWrapper(continuation)
                : new ContextWrapper(continuation, context);
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
        return block.invoke(receiver, wrapped);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so no cast check happens and the original throwable propagates.
        // The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
