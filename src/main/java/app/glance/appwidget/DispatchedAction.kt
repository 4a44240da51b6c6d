/*
 * Acts as one no-argument function object whose behaviour is picked by kind and applied to payload
 * on each invoke call. Each branch casts payload to the type it needs, so a kind paired with the
 * wrong payload fails with ClassCastException when invoked, not when built. Branches return a
 * computed or cached value, flip or clear state, invalidate nodes, or drain change sets. Many
 * return Unit after their side effects, while kinds 8, 24 and 25 return Boolean. Kinds 0 to 28
 * have their own branches, and any other kind registers a file.
 */
package app.glance.appwidget

import android.os.Trace
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import app.channels.FetchSource
import app.channels.LiveValueMarker
import app.coroutines.CoroutineDelay
import app.datastore.FileStore
import app.dispatch.PositionDispatcher
import app.focus.FocusTarget
import app.frame.FrameTicker
import app.gestures.ScrollActions
import app.graphics.GraphicsSource
import app.input.InputConnectionOwner
import app.input.InputServiceHolder
import app.layout.SlotEntry
import app.layout.StateHolder
import app.menu.MenuState
import app.node.LayoutHolder
import app.node.Node
import app.node.NodeInvalidation
import app.platform.JobOwner
import app.platform.PendingHolder
import app.popup.PopupHolder
import app.runtime.BundleSource
import app.runtime.FrameTickBlock
import app.runtime.LiveValue
import app.runtime.ProgressSource
import app.saveable.LiveSource
import app.scroll.ScrollTarget
import app.selection.SelectionToggle
import app.snapshots.ScopeEntry
import app.snapshots.ScopeHolder
import app.style.StyleValue
import app.text.TextProgress
import app.text.TextSource
import app.toggle.ToggleHost
import app.toggle.ToggleNode
import app.ui.EditorNode
import app.ui.InputNode
import app.unit.TimeSource
import app.unit.TimeValue
import app.vector.NodeVector
import java.io.File
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/** Runs one of several no-argument actions on [payload], chosen by [kind]. */
class DispatchedAction(
    val kind: Int,
    val payload: Any?,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * The result type varies by branch, so a caller must know which kind it built to read the
     * returned value.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // The value is read and then thrown away, and Unit is returned.
            0    -> {
                (payload as Session).lazyContent.value
                Unit
            }
            1    -> {
                val info = payload as ChannelInfo
                val registry = ChannelInfo.registry
                // The store is checked and assigned under the registry lock, so concurrent callers
                // through this branch open at most one store and all get the same instance. Later
                // calls return the cached store without opening a new one.
                synchronized(registry) {
                    ChannelInfo.store ?: ChannelRegistry.open(registry, info.config).also { ChannelInfo.store = it }
                }
            }
            // A LiveValueMarker result means no value is available and becomes null. Any other
            // result must be a LiveValue, or the cast throws.
            2    -> (payload as FetchSource).poll().let {
                if (it is LiveValueMarker) null else it as LiveValue
            }
            3    -> (payload as BundleSource).state
            4    -> (payload as StateHolder).state().let { record ->
                val node = record.root
                val size = (node.children() as NodeVector).vector.size
                // Entries are flagged and an update requested only when the recorded size differs
                // from the root's current child count. When the sizes are equal this branch does
                // nothing and returns Unit.
                if (record.knownSize != size) {
                    val slots = record.slots
                    val elements = slots.elements
                    val metadata = slots.metadata
                    // Metadata holds one byte per slot, eight to a Long, and the scan stops one
                    // short of the array's end. A metadata size of 4 gives lastIndex 2, so groups
                    // 0, 1 and 2 are visited. A size below 2 leaves nothing to scan.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            // Skips groups of eight slots in which none is full
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // This is 8 for every group before the last. At i == lastIndex,
                                // (0).inv() is -1, and shifting it right by 31 unsigned gives 1,
                                // so the last group scans 7 slots. For example, lastIndex 2 gives
                                // counts 8, 8 and 7.
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    // A byte below 128, with its high bit clear, marks a full
                                    // slot. Its element sits at index 8*i + j, so group 2, slot 3
                                    // is element 19.
                                    if ((slot and 0xffL) < 128L) {
                                        (elements[(i shl 3) + j] as SlotEntry).forceUpdate = true
                                    }
                                    // Shifting right by one byte brings the next slot's byte into
                                    // the low eight bits.
                                    slot = slot shr 8
                                }
                                // Only the last group has a short count, so this ends the scan
                                // there.
                                if (count != 8) break
                            }
                            if (i == lastIndex) break
                            i++
                        }
                    }
                    // No update is requested while the node already reports it is updating.
                    if (!node.isUpdating()) {
                        Node.requestUpdate(node, false, 7)
                    }
                }
                Unit
            }
            // The stored value must be non-null. A null value throws IllegalArgumentException
            // before the converter runs.
            5    -> (payload as LiveSource).let { source ->
                val value = source.value
                    ?: throw IllegalArgumentException("Value should be initialized")
                source.converter.convert(source, value)
            }
            // Flags the primary part of the layout delegate and the secondary part when there is
            // one. A null secondary is skipped.
            6    -> (payload as Node).layoutDelegate.let { delegate ->
                delegate.primary.needsUpdate = true
                delegate.secondary?.needsUpdate = true
                Unit
            }
            7    -> {
                @Suppress("UNCHECKED_CAST")
                val block = payload as (Any?) -> Any?
                val scope = LayoutHolder.sharedScope
                // The block runs on the shared scope before build, so build sees any size,
                // direction or scale the block changed.
                block.invoke(scope)
                scope.built = scope.factory.build(scope.size, scope.direction, scope.scale)
                Unit
            }
            // True only when parent coordinates exist and report attached, and the popup content
            // size is known. Any missing part gives false.
            8    -> (payload as PopupHolder).let { popup ->
                (PopupHolder.parentCoordinates(popup)?.takeIf { it.isAttached() } != null) && popup.popupContentSize != null
            }
            9    -> {
                // Repeats while further changes are pending after notifying every scope
                do {
                    val holder = payload as ScopeHolder
                    // The lock and the isNotifying flag together allow only one pass at a time. A
                    // call that finds the flag already set skips notifying for that round.
                    synchronized(holder.lock) {
                        if (!holder.isNotifying) {
                            holder.isNotifying = true
                            // The finally resets the flag even if an onChanged callback throws, so
                            // later calls can notify again.
                            try {
                                val scopes = holder.scopes
                                val items = scopes.items
                                val count = scopes.size
                                // For each scope entry, onChanged is called once for each full
                                // slot in its changedValues, using the same byte scan as the
                                // size-check branch. The set is then cleared, so those values are
                                // not reported again on the next loop.
                                for (index in 0 until count) {
                                    val entry = items[index] as ScopeEntry
                                    val changed = entry.changedValues
                                    val action = entry.onChanged
                                    val elements = changed.elements
                                    val metadata = changed.metadata
                                    val lastIndex = metadata.size - 2
                                    if (lastIndex >= 0) {
                                        var i = 0
                                        while (true) {
                                            var slot = metadata[i]
                                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                                val groupSize = 8 - ((i - lastIndex).inv() ushr 31)
                                                for (j in 0 until groupSize) {
                                                    if ((slot and 0xffL) < 128L) {
                                                        action.invoke(elements[(i shl 3) + j])
                                                    }
                                                    slot = slot shr 8
                                                }
                                                if (groupSize != 8) break
                                            }
                                            if (i == lastIndex) break
                                            i++
                                        }
                                    }
                                    changed.clear()
                                }
                            } finally {
                                holder.isNotifying = false
                            }
                        }
                    }
                } while (ScopeHolder.hasPendingChanges(payload as ScopeHolder))
                Unit
            }
            10   -> {
                // Cancels the owner's job with no cause given.
                CoroutineDelay.cancel((payload as JobOwner).job, null)
                Unit
            }
            11   -> {
                (payload as PendingHolder).current = null
                Unit
            }
            12   -> (payload as FrameTicker).let { ticker ->
                val now = System.nanoTime()
                val elapsed = Ref.LongRef()
                val target = Ref.LongRef()
                // Both fields are read under the ticker's lock, so the pair is consistent. At 60
                // frames per second the target is 16,666,666 ns by integer division. A
                // framesPerSecond of 0 would throw ArithmeticException.
                synchronized(ticker.lock) {
                    elapsed.element = now - ticker.lastFrameNanos
                    target.element = 1_000_000_000L / ticker.framesPerSecond
                }
                // now is taken once before the lock and passed on, so the launched block gets the
                // same timestamp that elapsed was computed from.
                CoroutineDelay.launch(ticker.scope, null, FrameTickBlock(elapsed, target, ticker, now, null), 3)
                Unit
            }
            // Returns payload itself after checking its type. A mismatched payload throws
            // ClassCastException.
            13   -> payload as GraphicsSource
            14   -> (payload as SelectionToggle).let { toggle ->
                toggle.onToggle.invoke(!toggle.selected)
                Unit
            }
            15   -> payload as StyleValue
            16   -> {
                ScrollActions.perform(payload as ScrollTarget)
                Unit
            }
            17   -> (payload as TextSource).let { source ->
                source.current()
            }
            // Builds a new TextProgress from the source, starting at 0.0f.
            18   -> TextProgress(payload as ProgressSource, 0.0f)
            19   -> (payload as TimeSource).let { source: TimeSource ->
                TimeValue(source.nanos())
            }
            20   -> {
                (payload as FocusTarget).refresh()
                Unit
            }
            21   -> (payload as PositionDispatcher).let { dispatcher ->
                dispatcher.pending = null
                Trace.beginSection("OnPositionedDispatch")
                // The finally pairs endSection with beginSection even when dispatch throws.
                try {
                    dispatcher.dispatch()
                } finally {
                    Trace.endSection()
                }
                Unit
            }
            22   -> (payload as InputServiceHolder).let { holder ->
                holder.view.getContext().getSystemService("input_method") as InputMethodManager
            }
            23   -> (payload as InputConnectionOwner).let { owner ->
                BaseInputConnection(owner.view, false)
            }
            24   -> (payload as InputNode).let { node ->
                node.cachedLayout = null
                NodeInvalidation.invalidateSemantics(node)
                NodeInvalidation.invalidateLayout(node)
                NodeInvalidation.invalidateDraw(node)
                true
            }
            25   -> (payload as EditorNode).let { node ->
                node.cachedLayout = null
                NodeInvalidation.invalidateSemantics(node)
                NodeInvalidation.invalidateLayout(node)
                NodeInvalidation.invalidateDraw(node)
                true
            }
            26   -> (payload as ToggleNode).let { node ->
                val state = node.checked
                // Flips the checked value. A value that is not a Boolean throws
                // ClassCastException.
                state.value = !(state.value as Boolean)
                Unit
            }
            27   -> {
                NodeInvalidation.invalidateDraw(payload as ToggleHost)
                Unit
            }
            28   -> (payload as MenuState).let { menu ->
                menu.visibility.value as Boolean
                Unit
            }
            else -> {
                // Any kind outside 0 to 28 lands here. The producer is called for the file, and
                // its absolute path is claimed in a set shared through FileStore, so each path can
                // be held only once.
                @Suppress("UNCHECKED_CAST")
                val producer = (payload as FileStore).fileProducer as () -> Any?
                (producer.invoke() as File).let { file ->
                    val absolutePath = file.absolutePath
                    // The contains check and the add run under one lock, so two concurrent callers
                    // for the same path cannot both pass. The second throws IllegalStateException,
                    // and the file is returned only when the claim succeeds.
                    synchronized(FileStore.activeFilesLock) {
                        val set = FileStore.activeFiles
                        if (!set.contains(absolutePath)) {
                            set.add(absolutePath)
                        } else {
                            throw IllegalStateException(
                                "There are multiple DataStores active for the same file: " +
                                "$file. You should either maintain your DataStore as a singleton " +
                                "or confirm that there is no two DataStore's active on the same " +
                                "file (by confirming that the scope is cancelled)."
                            )
                        }
                    }
                    file
                }
            }
        }
    }
}
