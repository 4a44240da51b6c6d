// Adapter: androidx.compose.foundation.gestures detectors under the code's names, on the real scope of x1.c0_2;
// the code's callbacks get boxed offsets (m1.Offset) and changes (x1.r_2).
// b0.v2_2.d = detectTapGestures (onDoubleTap, onPress, onTap; the app never passes onLongPress),
// b0.i0_2.d = detectDragGestures (onDragStart, onDragEnd, onDragCancel, onDrag).
package b0

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal fun box(o: Offset) = m1.Offset((o.x.toRawBits().toLong() shl 32) or (o.y.toRawBits().toLong() and 0xffffffffL))

internal fun x1.u_2.real() = (this as x1.c0_2).real

@Suppress("UNCHECKED_CAST")
object v2_2 {
    @JvmStatic suspend fun d(scope: x1.u_2, onDoubleTap: Function1<*, *>?, onPress: Function3<*, *, *, *>?, onTap: Function1<*, *>?) {
        val press = onPress as (suspend PressGestureScope.(Any) -> Unit)?
        scope.real().detectTapGestures(
            onDoubleTap = onDoubleTap?.let { f -> { o: Offset -> (f as Function1<Any, Any?>)(box(o)) } },
            onPress = if (press == null) ({ }) else ({ o: Offset -> press(this, box(o)) }),
            onTap = onTap?.let { f -> { o: Offset -> (f as Function1<Any, Any?>)(box(o)) } })
    }

    /** The call with a default mask: the defaulted callbacks are passed as null. */
    @JvmStatic fun d(scope: x1.u_2, onDoubleTap: Function1<*, *>?, onPress: Function3<*, *, *, *>?, onTap: Function1<*, *>?, continuation: Continuation<Any?>, mask: Int): Any? =
        suspend { d(scope, onDoubleTap, onPress, onTap) }.startCoroutineUninterceptedOrReturn(continuation)
}

@Suppress("UNCHECKED_CAST")
object i0_2 {
    @JvmStatic suspend fun d(scope: x1.u_2, onDragStart: Function1<*, *>, onDragEnd: Function0<*>, onDragCancel: Function0<*>, onDrag: Function2<*, *, *>) {
        val drag = onDrag as Function2<Any, Any, Any?>
        scope.real().detectDragGestures(
            { o -> (onDragStart as Function1<Any, Any?>)(box(o)) }, { onDragEnd() }, { onDragCancel() },
            { change, amount -> drag(x1.r_2(change), box(amount)) })
    }
}
