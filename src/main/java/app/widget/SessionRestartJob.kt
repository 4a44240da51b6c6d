/*
 * Runs one of two suspend jobs chosen by the discriminator. One restarts a glance session for a
 * SessionWorker receiver; the other sends a clear request through a CarViewModel receiver. Each
 * invoke copies the job into a fresh instance and dispatches through invokeSuspend. The session
 * path finishes with k0_2 under NonCancellable whether runSession returns or throws. The clear
 * path sets AdapterProbe.filterPending for the adapter exchange and resets it in a finally block,
 * so every exit after the request restores it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.widget

import app.glance.appwidget.k0_2
import app.glance.appwidget.n_2
import app.glance.appwidget.r0_2
import android.util.Log
import androidx.glance.session.SessionWorker
import app.dashboard.AdapterProbe
import app.dashboard.CarViewModel
import app.dashboard.CodeReport
import app.dashboard.PreClearSnapshot
import com.fenmelix.rpmlive.Native.INSTANCE as Native
import app.widget.a0_2
import app.widget.m_2
import app.widget.q
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import v1.c_2

class SessionRestartJob(
    private val receiver: Any,
    private val scope: CoroutineScope,
    private val discriminator: Int,
) : suspend () -> Any {
    override suspend fun invoke(): Any =
        SessionRestartJob(receiver, scope, discriminator).invokeSuspend()

    /**
     * Discriminator 0 restarts the session; every other value, not just 1, runs the clear.
     */
    suspend fun invokeSuspend(): Any = when (discriminator) {
        0 -> restartSession()
        else -> clearCar()
    }

    private suspend fun restartSession(): Any {
        val worker = receiver as SessionWorker
        val key = worker.r
        // A null lookup means no session exists for key, and worker.n.c then decides between
        // failing and a soft return.
        val session = (worker.o as m_2).a(r0_2(worker, null, 3)) as n_2?
        if (session == null) {
            // With worker.n.c at zero the missing session is an error; otherwise it is logged, and
            // the job returns the same result as a normal finish.
            if (worker.n.c == 0) {
                throw IllegalStateException(("No session available for key " + key).toString())
            }
            Log.w(
                "GlanceSessionWorker",
                "SessionWorker attempted restart but Session is not available for $key",
            )
            return z4.l_2(z4.f_2.c)
        }
        try {
            c_2.runSession(
                scope as a0_2,
                worker.f,
                session,
                worker.p,
                q(0),
            )
        } catch (failure: Throwable) {
            // The cleanup runs under NonCancellable so it still completes when the failure is a
            // cancellation, and the original throwable is rethrown afterwards.
            withContext<Unit>(NonCancellable, k0_2(worker, session, null, 13))
            throw failure
        }
        withContext<Unit>(NonCancellable, k0_2(worker, session, null, 13))
        return z4.l_2(z4.f_2.c)
    }

    private suspend fun clearCar(): Any {
        val viewModel = receiver as CarViewModel
        val authorised = viewModel.checkClearAuthorised()
        // A refused check stops polling and returns before anything is sent to the adapter.
        if (!authorised) {
            viewModel.pollingFlag.value = false
            viewModel.setStatusLine("Refused: the car must be stationary, and its speed must be readable. Nothing was cleared.")
            return Unit
        }
        viewModel.log("=== CLEAR REQUESTED ===")
        val snapshot = viewModel.diagnosticsResult.value as PreClearSnapshot?
        if (snapshot != null) {
            // Empty code lists render as "none": for example, stored [X1, X2] and pending [] log
            // as "stored X1,X2; pending none".
            val storedCodes = snapshot.stored.joinToString(",").let { if (it.isBlank()) "none" else it }
            val pendingCodes = snapshot.pending.joinToString(",").let { if (it.isBlank()) "none" else it }
            val permanentCodes = snapshot.permanent.joinToString(",").let { if (it.isBlank()) "none" else it }
            viewModel.log("before clearing: stored $storedCodes; pending $pendingCodes; permanent $permanentCodes")
        }
        viewModel.probeEcu()
        // Set before the request and cleared in the finally below, including on the early returns
        // inside the try.
        AdapterProbe.filterPending = true
        // Any failure of the request counts as no reply.
        val reply: List<String>? = runCatching {
            viewModel.transport.requestData("04", 8000L) as List<String>
        }.getOrNull()
        try {
            var status: String?
            if (reply == null) {
                viewModel.pollingFlag.value = false
                viewModel.setStatusLine("Not cleared. No reply from the adapter — nothing was cleared." + CarViewModel.clearingWarning(viewModel))
                return Unit
            } else {
                viewModel.log("04 -> " + reply.joinToString(" | "))
                // The reply lines are joined with newlines for the native interpreter, which
                // answers with tab-separated fields: status first, then an optional reason.
                val interpreted = Native.clearInterpret(
                    Native.payload(reply.joinToString("\n")),
                )
                val fields = interpreted?.split("\t")
                if (fields != null) {
                    status = fields[0]
                } else {
                    status = null
                }
                // Only status "0" counts as cleared. For example, "0\t" succeeds, "3\tbusy" fails
                // with reason "busy", and a null interpretation fails with the default reason.
                if (fields != null && status.equals("0")) {
                    val modeReply = viewModel.requestMode(10) as MutableList<String?>?
                    viewModel.pollingFlag.value = modeReply != null
                    viewModel.setStatusLine(Native.clearVerified(modeReply?.joinToString("\n"), modeReply != null))
                } else {
                    viewModel.pollingFlag.value = false
                    val reason = fields?.getOrNull(1)?.takeUnless { it.isBlank() } ?: "Nothing was cleared."
                    viewModel.setStatusLine("Not cleared. $reason" + CarViewModel.clearingWarning(viewModel))
                    return Unit
                }
            }
        } finally {
            AdapterProbe.filterPending = false
            // Runs on every exit from the try, after filterPending has been reset.
            viewModel.checkRestore()
        }
        // Only a verified clear refreshes the diagnostics.
        val report = CarViewModel.runDiagnostics(viewModel) as CodeReport?
        viewModel.ecuError.value = report
        return Unit
    }
}
