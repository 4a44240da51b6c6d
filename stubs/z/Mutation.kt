// Adapter: foundation mutation names: z.u0_2 is androidx.compose.foundation.MutatePriority (the constant used);
// z.w0_2 is the block a SliderState's drag runs in coroutineScope: the scroll mutex's mutateWith of the
// drag block (a4.o_2) on the drag scope at that priority.
package z

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.DragScope
import kotlinx.coroutines.CoroutineScope

object u0_2 {
    @JvmField val UserInput = MutatePriority.UserInput
}

class w0_2(
    private val priority: MutatePriority,
    private val receiver: DragScope,
    private val block: a4.o_2,
    private val mutex: MutatorMutex,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = mutex.mutateWith(receiver, priority, block.real)
}
