package app.retry

import app.gate.Gate
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A suspending gate. Unless [enabled] is set, [awaitGate] parks its caller. Each new caller takes
 * the place of the one parked before it and releases that one once it is resumed itself.
 */
internal class SuspendGate : Gate {

  /** The continuation most recently parked on the gate, if any. */
  var pending: CancellableContinuation<Unit>? = null

  /** When true, [awaitGate] returns at once. */
  var enabled = false

  /** Suspends the caller until it is resumed; returns immediately if [enabled] is set. */
  suspend fun awaitGate() {
    // Checked only on entry; setting enabled later releases no parked caller.
    if (enabled) return
    // Keep the displaced waiter so it can be released once this call is resumed.
    val parked = pending
    // Replaces any earlier waiter, which stays suspended until this caller resumes.
    suspendCancellableCoroutine<Unit> { waiter -> pending = waiter }
    // Earlier waiters are released in a chain, newest first.
    parked?.resume(Unit)
  }
}
