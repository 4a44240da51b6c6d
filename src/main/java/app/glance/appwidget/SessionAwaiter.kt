/*
 * Lets a coroutine context carry a producer scope and a slot for one waiting continuation, so code
 * running under it can hand a block to the producer and then park. Each suspendAndCollect call
 * swaps itself into the shared AtomicReference and cancels the earlier waiter.
 */
package app.glance.appwidget

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext

class SessionAwaiter(
    val waiterRef: AtomicReference<CancellableContinuation<Nothing>?>,
    val scope: ProducerScope<suspend CoroutineScope.() -> Unit>
) : CoroutineContext.Element {
    /**
     * This key lets the element be found as coroutineContext[SessionAwaiter].
     */
    companion object Key : CoroutineContext.Key<SessionAwaiter>
    override val key = Key

    suspend fun suspendAndCollect(block: suspend CoroutineScope.() -> Unit): Nothing {
        // Hands the block to the producer and stays suspended until cancelled;
        // a newer call cancels the one still waiting.
        suspendCancellableCoroutine<Nothing> { continuation ->
            continuation.invokeOnCancellation(ChannelHandler(0, scope))
            waiterRef.getAndSet(continuation)?.cancel(null)
            scope.trySend(block)
        }
    }
}
