package app.dashboard

import app.animation.AnimationStateHolder
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * The coroutine that AnimationStateHolder.offerAndLaunch starts (kind 6): it takes the queued messages one by one
 * and hands each to the consumer, until none is pending. Slots: primaryRef = scope, valueVector = consumer,
 * velocityVector = queue, endVelocityVector = pending count.
 */
class x9(private val holder: AnimationStateHolder, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, @Suppress("UNUSED_PARAMETER") kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val remaining = holder.endVelocityVector as AtomicInteger
        check(remaining.get() > 0)
        do {
            (holder.primaryRef as CoroutineScope).coroutineContext.ensureActive()
            val message = (holder.velocityVector as q6.c_2<*>).l()
            (holder.valueVector as s3.m_2)(message)
        } while (remaining.decrementAndGet() != 0)
    }
}
