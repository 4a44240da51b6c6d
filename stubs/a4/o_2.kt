// Adapter: a4.o_2 is a drag block (suspend DragScope.() -> Unit, what DraggableState.drag runs), wrapping it.
package a4

import androidx.compose.foundation.gestures.DragScope

class o_2(@JvmField val real: suspend DragScope.() -> Unit)
