// Adapter: Glance's app-widget session names in app.glance.appwidget. AppWidgetSession (also Session, n_2; one per real session)
// wraps the library's AppWidgetSession (real); its events RefreshRequest, BundleRequest and StringRequest
// are the library's UpdateGlanceState, UpdateAppWidgetOptions and RunLambda, sent through the real
// session's updateGlance, updateAppWidgetOptions and runLambda (a4.n_2). ReceiverRegistry holds
// GlanceAppWidgetManager's provider keys; LayoutRegistry is the library's LayoutConfiguration; JobStep is
// the first step of a job that replaces another (Compose's SessionMutex: the previous job is cancelled and
// awaited). SessionWorker.r is the worker's session key. n_2 is the session again (b = processEmittableTree),
// r1_2 an Emittable; r0_2 and k0_2 are SessionWorker's blocks under the session lock (get the worker's
// session, close it); ChannelHandler is runGlance's cancellation handler (it sends null to the channel).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.glance.appwidget

import android.content.Context
import android.os.Bundle
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.glance.EmittableWithChildren
import androidx.glance.appwidget.LayoutConfiguration
import androidx.glance.appwidget.proto.LayoutProto.LayoutNode
import androidx.glance.session.SessionManagerScope
import androidx.glance.session.SessionWorker
import app.widget.o
import app.privateGet
import app.runner.SingleJobRunner
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.ProducerScope

typealias Session = AppWidgetSession
typealias n_2 = AppWidgetSession
typealias r1_2 = androidx.glance.Emittable

class AppWidgetSession(@JvmField val real: androidx.glance.session.Session) {
    companion object {
        private val wrappers = java.util.WeakHashMap<androidx.glance.session.Session, AppWidgetSession>()

        /** The wrapper of a real session (the same one each time). */
        @JvmStatic fun of(real: androidx.glance.session.Session): AppWidgetSession =
            synchronized(wrappers) { wrappers.getOrPut(real) { AppWidgetSession(real) } }
    }

    suspend fun sendEvent(event: Any) {
        suspendCoroutineUninterceptedOrReturn<Unit> { dispatch(event, it) }
    }

    suspend fun b(context: Context, root: EmittableWithChildren): Boolean = real.processEmittableTree(context, root)

    fun dispatch(event: Any, completion: Continuation<*>): Any? {
        @Suppress("UNCHECKED_CAST") val c = completion as Continuation<Unit>
        return when (event) {
            is BundleRequest -> a4.n_2.updateAppWidgetOptions(real, event.options, c)
            is StringRequest -> a4.n_2.runLambda(real, event.key, c)
            else -> a4.n_2.updateGlance(real, c)
        }
    }

    /** The session's glance state (the library's glanceState), read by its provideGlance side effect. */
    @Suppress("UNCHECKED_CAST")
    val lazyContent: androidx.compose.runtime.State<Any?> get() = real.privateGet("glanceState\$delegate") as androidx.compose.runtime.State<Any?>
}

object RefreshRequest
class BundleRequest(@JvmField val options: Bundle)
class StringRequest(@JvmField val key: String)

/** An app widget's id (the library's AppWidgetId). */
class WidgetId(@JvmField val id: Int)

object ReceiverRegistry {
    val providersKey: Preferences.Key<Set<String>> = stringSetPreferencesKey("list::Providers")
    fun providerKey(receiver: String): Preferences.Key<String> = stringPreferencesKey("provider:$receiver")
}

internal class LayoutRegistry(@JvmField val real: LayoutConfiguration) {
    @Suppress("UNCHECKED_CAST")
    val layoutIndexes: Map<LayoutNode, Int> get() = field("layoutConfig") as Map<LayoutNode, Int>
    @Suppress("UNCHECKED_CAST")
    val usedIndexes: Set<Int> get() = field("usedLayoutIds") as Set<Int>
    val nextIndex: Int get() = field("nextIndex") as Int
    private fun field(name: String) = LayoutConfiguration::class.java.getDeclaredField(name).apply { isAccessible = true }.get(real)
}

class JobStep(
    private val previous: Job?,
    @Suppress("UNUSED_PARAMETER") runner: SingleJobRunner,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        previous?.cancelAndJoin()
    }
}

internal val SessionWorker.r: String
    get() = SessionWorker::class.java.getDeclaredField("key").apply { isAccessible = true }.get(this) as String

internal class r0_2(private val worker: SessionWorker, @Suppress("UNUSED_PARAMETER") completion: Any?, @Suppress("UNUSED_PARAMETER") kind: Int) :
    suspend (SessionManagerScope) -> Any? {
    override suspend fun invoke(scope: SessionManagerScope): Any? = scope.getSession(worker.r)?.let(AppWidgetSession::of)
}

internal class k0_2(
    private val worker: SessionWorker,
    private val session: AppWidgetSession,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        worker.o.a { it.closeSession(session.real.key) }
    }
}

class ChannelHandler(@Suppress("UNUSED_PARAMETER") kind: Int, private val scope: ProducerScope<*>) : (Throwable?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(cause: Throwable?) {
        (scope as ProducerScope<Any?>).trySend(null)
    }
}

typealias AppWidgetStateDefinition = app.glance.state.StateDefinition
