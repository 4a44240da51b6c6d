// Adapter: gestures.GestureScope.awaitGesture(scope, GestureBlock) = detectHorizontalDragGestures of Compose
// foundation with the block's callbacks (onDragStart gets an m1.Offset, onDrag an x1.r_2 and the Float amount);
// ScrollSpec.DEFAULT is the detector's horizontal orientation, ScrollDefaults.DEFAULT its unused default slop.
package gestures

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectHorizontalDragGestures

class ScrollSpec(@JvmField val orientation: Orientation) {
    companion object { @JvmField val DEFAULT = ScrollSpec(Orientation.Horizontal) }
}

object ScrollDefaults { @JvmField val DEFAULT = 0f }

class GestureBlock(@JvmField val onDragStart: Function1<*, *>, @JvmField val onDrag: Function2<*, *, *>, @JvmField val onDragEnd: Function0<*>,
                   @JvmField val spec: ScrollSpec, @JvmField val continuation: Any?)

@Suppress("UNCHECKED_CAST")
object GestureScope {
    @JvmStatic suspend fun awaitGesture(scope: x1.u_2, block: GestureBlock) {
        (scope as x1.c0_2).real.detectHorizontalDragGestures(
            onDragStart = { o -> (block.onDragStart as Function1<Any, Any?>)(b0.box(o)) },
            onDragEnd = { block.onDragEnd() },
            onHorizontalDrag = { change, amount -> (block.onDrag as Function2<Any, Any, Any?>)(x1.r_2(change), amount) })
    }
}
