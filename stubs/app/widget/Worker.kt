// Adapter: Glance's SessionWorker and runSession names under app.widget: m_2 is the SessionManager (g4.m_2);
// a0_2 wraps TimerScope (b = startTimer), z_2 wraps TimeoutOptions (a_3 = initialTimeout), q is the factory of the
// session's effect job; a SessionWorker's r, o, n, f and p are its key, session manager, parameters (c =
// runAttemptCount), application context and timeouts (the library's private fields); an Emittable's a() is
// its copy().
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.widget

import android.content.Context
import androidx.glance.Emittable
import androidx.glance.session.SessionManager
import androidx.glance.session.SessionWorker
import androidx.glance.session.TimeoutOptions
import androidx.glance.session.TimerScope
import androidx.work.WorkerParameters
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

typealias m_2 = g4.m_2
class a0_2 internal constructor(internal val real: TimerScope) : CoroutineScope by real {
    fun b(time: Duration) = real.startTimer(time)
}

class z_2 internal constructor(internal val real: TimeoutOptions) {
    val a_3: Duration get() = real.initialTimeout
}

internal fun Emittable.a(): Emittable = copy()

class q(@Suppress("UNUSED_PARAMETER") kind: Int) : () -> Job {
    override fun invoke(): Job = Job()
}

/** A SessionManager of the library under the code's name g4.m_2. */
class SessionLock(@JvmField val real: SessionManager) : g4.m_2 {
    override suspend fun a(block: suspend (androidx.glance.session.SessionManagerScope) -> Any?): Any? = real.runWithLock { block(this) }
}

private fun SessionWorker.field(name: String): Any? =
    SessionWorker::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

internal val SessionWorker.r: String get() = field("key") as String
internal val SessionWorker.o: m_2 get() = SessionLock(field("sessionManager") as SessionManager)
internal val SessionWorker.n: WorkerParameters get() = field("params") as WorkerParameters
internal val WorkerParameters.c: Int get() = runAttemptCount
internal val SessionWorker.f: Context get() = applicationContext
internal val SessionWorker.p: z_2 get() = z_2(field("timeouts") as TimeoutOptions)
