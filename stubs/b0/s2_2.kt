// Adapter: b0.s2_2 is detectTapGestures' block for one gesture (awaitEachGesture's block: first down, press,
// long press, tap, double tap), which is the library's own lambda class, private to its file; so it is made
// here through reflection with the same arguments (the caller's scope, onPress, onLongPress, onDoubleTap,
// onTap, the press scope), the code's callbacks getting the positions as m1.Offset boxes.
package b0

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
class s2_2(
    scope: CoroutineScope, onPress: Function3<*, *, *, *>, onLongPress: Function1<*, *>, onDoubleTap: Function1<*, *>,
    onTap: Function1<*, *>, pressScope: n1_2, completion: Any?,
) {
    @JvmField val real: Any = Class.forName("androidx.compose.foundation.gestures.TapGestureDetectorKt\$detectTapGestures\$2\$1")
        .declaredConstructors[0].apply { isAccessible = true }
        .newInstance(scope, press(onPress), boxed(onLongPress), boxed(onDoubleTap), boxed(onTap), pressScope.real, completion)

    private fun boxed(f: Function1<*, *>): (Offset) -> Unit = { o -> (f as Function1<Any, Any?>)(box(o)) }

    private fun press(f: Function3<*, *, *, *>): suspend PressGestureScope.(Offset) -> Unit {
        val code = f as suspend PressGestureScope.(Any) -> Unit
        return { o -> code(this, box(o)) }
    }
}
