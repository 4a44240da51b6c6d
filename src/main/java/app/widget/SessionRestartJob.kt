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
    private val store: CoroutineScope,
    private val discriminator: Int,
) : suspend () -> Any {
    /**
     * Each call runs on a fresh copy, so no state carries over between invocations.
     */
    override suspend fun invoke(): Any =
        SessionRestartJob(receiver, store, discriminator).invokeSuspend()

    /**
     * A discriminator of 0 restarts the session; any other value clears the car.
     */
    suspend fun invokeSuspend(): Any = when (discriminator) {
        0 -> restartSession()
        else -> clearCar()
    }

    private suspend fun restartSession(): Any {
        val worker = receiver as SessionWorker
        val key = worker.r
        val session = (worker.o as m_2).a(r0_2(worker, null, 3)) as n_2?
        if (session == null) {
            // A missing session is an error only when worker.n.c is zero; otherwise the restart is
            // skipped with a warning.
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
            val f1 = worker.f
            c_2.runSession(
                store as a0_2,
                f1,
                session,
                worker.p,
                q(0),
            )
        } catch (p2: Throwable) {
            // The cleanup runs under NonCancellable so it still finishes when the failure is a
            // cancellation, then the original error is rethrown.
            withContext<Unit>(NonCancellable, k0_2(worker, session, null, 13))
            throw p2
        }
        withContext<Unit>(NonCancellable, k0_2(worker, session, null, 13))
        return z4.l_2(z4.f_2.c)
    }

    private suspend fun clearCar(): Any {
        val viewModel = receiver as CarViewModel
        val checkClearAuthorised = viewModel.checkClearAuthorised()
        // A refused clear stops polling and sends nothing to the adapter.
        if (!checkClearAuthorised) {
            viewModel.pollingFlag.value = false
            viewModel.setStatusLine("Refused: the car must be stationary, and its speed must be readable. Nothing was cleared.")
            return Unit
        }
        viewModel.log("=== CLEAR REQUESTED ===")
        val current = viewModel.diagnosticsResult.value as PreClearSnapshot?
        val snapshot = current
        if (snapshot != null) {
            // Empty code lists are logged as "none" rather than a blank.
            val joinToString = snapshot.stored.joinToString(",").let { if (it.isBlank()) "none" else it }
            val joinToString2 = snapshot.pending.joinToString(",").let { if (it.isBlank()) "none" else it }
            val joinToString3 = snapshot.permanent.joinToString(",").let { if (it.isBlank()) "none" else it }
            viewModel.log("before clearing: stored $joinToString; pending $joinToString2; permanent $joinToString3")
        }
        viewModel.probeEcu()
        // The finally block resets this flag on every path after the request, including the
        // no-reply return.
        AdapterProbe.filterPending = true
        // Any failure of the request counts as no reply.
        val list: List<String>? = runCatching {
            viewModel.transport.requestData("04", 8000L) as List<String>
        }.getOrNull()
        val list2 = list
        try {
            var str: String?
            if (list2 == null) {
                viewModel.pollingFlag.value = false
                viewModel.setStatusLine("Not cleared. No reply from the adapter — nothing was cleared." + CarViewModel.clearingWarning(viewModel))
                return Unit
            } else {
                viewModel.log("04 -> " + list2.joinToString(" | "))
                val clearInterpret = Native.clearInterpret(
                    Native.payload(list2.joinToString("\n")),
                )
                // The interpreted reply is tab-separated: a first field of "0" means cleared, and
                // the second field carries the refusal text.
                val list3 = clearInterpret?.split("\t")
                if (list3 != null) {
                    str = list3[0]
                } else {
                    str = null
                }
                if (list3 != null && str.equals("0")) {
                    val list5 = viewModel.requestMode(10) as MutableList<String?>?
                    val list6 = list5
                    // Polling resumes only if the follow-up mode 10 request got a reply.
                    viewModel.pollingFlag.value = list5 != null
                    viewModel.setStatusLine(Native.clearVerified(list6?.joinToString("\n"), list6 != null))
                } else {
                    viewModel.pollingFlag.value = false
                    // A missing or blank reason falls back to a fixed message.
                    val str2 = list3?.getOrNull(1)?.takeUnless { it.isBlank() } ?: "Nothing was cleared."
                    viewModel.setStatusLine("Not cleared. $str2" + CarViewModel.clearingWarning(viewModel))
                    return Unit
                }
            }
        } finally {
            AdapterProbe.filterPending = false
            viewModel.checkRestore()
        }
        // Only a verified clear refreshes the diagnostics.
        val runDiagnostics = CarViewModel.runDiagnostics(viewModel) as CodeReport?
        viewModel.ecuError.value = runDiagnostics
        return Unit
    }
}
