// Adapter: app.layout names for Compose UI's SubcomposeLayoutState (real). StateHolder is the state; state()
// its LayoutNodeSubcompositionsState (root, knownSize = reusableCount, slots = the NodeStates of
// nodeToNodeState as a set); SlotEntry one NodeState (forceUpdate = forceRecompose).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.layout

import androidx.collection.MutableScatterSet
import androidx.compose.ui.layout.LayoutNodeSubcompositionsState
import androidx.compose.ui.layout.SubcomposeLayoutState
import app.node.Node
import app.privateCall
import app.privateGet
import app.snapshots.ValueSet

class StateHolder(@JvmField val real: SubcomposeLayoutState) {
    fun state(): Record = Record(real.privateCall("getState")!!)

    class Record(@JvmField val real: Any) {
        val root: Node get() = Node(real.privateGet("root")!!)
        val knownSize: Int get() = real.privateGet("reusableCount") as Int
        val slots: ValueSet
            get() = ValueSet(MutableScatterSet<Any?>().apply { (real.privateGet("nodeToNodeState") as Map<*, *>).values.forEach { add(SlotEntry(it!!)) } })
    }
}

class SlotEntry(@JvmField val real: Any) {
    var forceUpdate: Boolean
        get() = (real as LayoutNodeSubcompositionsState.NodeState).forceRecompose
        set(value) { (real as LayoutNodeSubcompositionsState.NodeState).forceRecompose = value }
}
