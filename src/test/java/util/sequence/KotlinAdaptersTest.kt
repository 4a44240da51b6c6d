/*
 * Runs small pieces of the app's sequence and suspend code against the real kotlin-stdlib sequence
 * operators and kotlinx.coroutines. The coroutine tests start each coroutine UNDISPATCHED inside
 * runBlocking. Each one then runs up to its first suspension before the next line, so its
 * still-waiting state can be checked without any scheduling.
 */
package util.sequence

import app.dashboard.awaitResult
import app.retry.SuspendGate
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** First-commit sequence and suspend code run through the real kotlin-stdlib and kotlinx.coroutines. */
class KotlinAdaptersTest {
    @Test
    fun sourceSequenceFeedsTheRealSequenceFunctions() {
        @Suppress("UNCHECKED_CAST")
        val reply = SourceSequence(1, "41 0C 1A F8") as Sequence<Char>
        assertEquals("410C1AF8", reply.filter { it != ' ' }.joinToString(""))
        // Kind 0 hands out its one stored iterator, so a second pass sees nothing.
        @Suppress("UNCHECKED_CAST")
        val once = SourceSequence(0, listOf("ATZ", "ATE0").iterator()) as Sequence<String>
        assertEquals(listOf("ATZ", "ATE0"), once.toList())
        assertTrue(once.toList().isEmpty())
    }

    @Test
    fun awaitResultSuspendsUntilTheDeferredCompletes() = runBlocking {
        val answer = CompletableDeferred<Any?>()
        val waiting = async(start = CoroutineStart.UNDISPATCHED) { awaitResult(o6.r_2.Of(answer)) }
        // Still active here, so awaitResult suspended rather than returning at once.
        assertTrue(waiting.isActive)
        answer.complete(1726)
        assertEquals(1726, waiting.await())
    }

    @Test
    fun suspendGateReleasesTheWaiterItDisplacedOnceItIsResumed() = runBlocking {
        val gate = SuspendGate()
        val order = mutableListOf<String>()
        val first = launch(start = CoroutineStart.UNDISPATCHED) { gate.awaitGate(); order += "first" }
        val second = launch(start = CoroutineStart.UNDISPATCHED) { gate.awaitGate(); order += "second" }
        assertTrue(first.isActive && second.isActive)
        // Only the gate's current waiter is resumed, yet the expected order shows that the waiter
        // it displaced is released too, just after it.
        gate.pending!!.resumeWith(Result.success(Unit))
        second.join()
        first.join()
        assertEquals(listOf("second", "first"), order)
    }
}
