// Adapter: app.snapshots names for Compose's SnapshotStateObserver (real). ScopeHolder is the observer (lock =
// its observedScopeMaps, isNotifying = sendingNotifications, scopes = observedScopeMaps, hasPendingChanges =
// drainChanges); ScopeEntry one ObservedScopeMap (changedValues = invalidated, onChanged); ValueSet an
// androidx.collection MutableScatterSet seen through its elements/metadata arrays and clear().
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.snapshots

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import app.privateCall
import app.privateGet
import app.privateSet

class ScopeHolder(@JvmField val real: SnapshotStateObserver) {
    val lock: Any get() = real.privateGet("observedScopeMaps")!!
    var isNotifying: Boolean
        get() = real.privateGet("sendingNotifications") as Boolean
        set(value) = real.privateSet("sendingNotifications", value)
    val scopes: ScopeList get() = ScopeList(lock as MutableVector<*>)

    companion object {
        @JvmStatic fun hasPendingChanges(h: ScopeHolder): Boolean = h.real.privateCall("drainChanges") as Boolean
    }
}

class ScopeList(@JvmField val real: MutableVector<*>) {
    val size: Int get() = real.size
    val items: Array<Any?> get() = Array(real.size) { ScopeEntry(real[it]!!) }
}

class ScopeEntry(@JvmField val real: Any) {
    @Suppress("UNCHECKED_CAST")
    val changedValues: ValueSet get() = ValueSet(real.privateGet("invalidated") as MutableScatterSet<Any?>)
    @Suppress("UNCHECKED_CAST")
    val onChanged: (Any?) -> Unit get() = (real as SnapshotStateObserver.ObservedScopeMap).onChanged as (Any?) -> Unit
}

class ValueSet(@JvmField val real: MutableScatterSet<Any?>) {
    val elements: Array<Any?> get() = real.elements
    val metadata: LongArray get() = real.metadata
    fun clear() = real.clear()
}
