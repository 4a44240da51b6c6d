// Adapter: app.vector.NodeVector is Compose UI's MutableVectorWithMutationTracking (real): vector is its
// MutableVector.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.vector

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.node.MutableVectorWithMutationTracking

class NodeVector(@JvmField val real: Any) {
    val vector: MutableVector<*> get() = (real as MutableVectorWithMutationTracking<*>).vector
}
