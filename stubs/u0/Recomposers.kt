// Adapter: the Compose runtime's Recomposer (u0.q1_2: a = changeCount, C = runRecomposeAndApplyChanges),
// its State (u0.n1_2, same constants in the same order) and Composition (u0.u_2: k = setContent) under
// the code's names; each holds or maps the real one.
package u0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.runtime.Recomposer
import kotlin.coroutines.CoroutineContext

class q1_2(@JvmField val real: Recomposer) {
    constructor(context: CoroutineContext) : this(Recomposer(context))

    val a: Long get() = real.changeCount

    suspend fun C() = real.runRecomposeAndApplyChanges()
}

enum class n1_2 {
    ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork;

    companion object {
        @JvmStatic fun of(state: Recomposer.State): n1_2 = entries[state.ordinal]
    }
}

class u_2(@JvmField val real: Composition) {
    @Suppress("UNCHECKED_CAST")
    fun k(content: Any) = real.setContent(content as @Composable () -> Unit)
}
