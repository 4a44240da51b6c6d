// Adapter: b0.v2_2.d is detectTapGestures on the pointer scope (x1.u_2), R8's form with one of
// onDoubleTap/onLongPress left (taken as onLongPress), onPress and onTap; code lambdas made of the
// library's own classes (r0.c1_2, r0.x0_2) are unwrapped.
package b0

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset

object v2_2 {
    @Suppress("UNCHECKED_CAST")
    suspend fun d(scope: x1.u_2, onLongPress: Any?, onPress: Any?, onTap: Any?) {
        val press = (if (onPress is r0.c1_2) onPress.real else onPress) as (suspend PressGestureScope.(Offset) -> Unit)?
        val longPress = onLongPress as ((Offset) -> Unit)?
        val tap = (if (onTap is r0.x0_2) onTap.real else onTap) as ((Offset) -> Unit)?
        if (press == null) scope.real.detectTapGestures(onLongPress = longPress, onTap = tap)
        else scope.real.detectTapGestures(onLongPress = longPress, onPress = press, onTap = tap)
    }
}
