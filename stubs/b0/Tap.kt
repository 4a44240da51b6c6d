// Adapter: foundation gesture names: b0.f2.b is awaitEachGesture on the pointer scope's real one (a b0.s2_2
// block unwrapped to the library's lambda); b0.v0_2(message, mask) is a GestureCancellationException with
// that message.
package b0

import androidx.compose.foundation.gestures.GestureCancellationException
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import java.util.concurrent.CancellationException

object f2 {
    @Suppress("UNCHECKED_CAST")
    suspend fun b(scope: x1.u_2, block: Any) =
        scope.real().awaitEachGesture((if (block is s2_2) block.real else block) as suspend AwaitPointerEventScope.() -> Unit)
}

@Suppress("UNUSED_PARAMETER")
fun v0_2(message: String?, mask: Int): CancellationException = GestureCancellationException(message)
