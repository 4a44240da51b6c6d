// Adapter: o6.c0_2 is kotlinx.coroutines' BuildersKt and CoroutineScopeKt (t is launch; the mask the code
// passes, 3, leaves context and start at their defaults; h is coroutineScope).
package o6

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

object c0_2 {
    @JvmStatic
    fun t(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, defaults: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block)

    suspend fun <R> h(block: suspend CoroutineScope.() -> R): R = coroutineScope(block)
}
