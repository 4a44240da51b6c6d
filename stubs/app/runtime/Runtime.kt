// Adapter: app.runtime names. LiveValue is the Compose runtime's State (real); BundleSource a State holding a
// Bundle (state = its value); ProgressSource is foundation's Orientation; FrameTickBlock builds Glance's own
// frame block of InteractiveFrameClock.onNewAwaiters (the library's lambda class, a suspend block for launch).
package app.runtime

import android.os.Bundle
import androidx.compose.runtime.State
import app.frame.FrameTicker
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

typealias LiveValue = State<*>
typealias ProgressSource = androidx.compose.foundation.gestures.Orientation

class BundleSource(@JvmField val real: State<Bundle?>) {
    val state: Bundle? get() = real.value
}

@Suppress("UNCHECKED_CAST")
fun FrameTickBlock(elapsed: Ref.LongRef, target: Ref.LongRef, h: FrameTicker, now: Long, completion: Continuation<*>?): Function2<Any?, Any?, Any?> =
    Class.forName("androidx.glance.session.InteractiveFrameClock\$onNewAwaiters\$2").declaredConstructors.single()
        .apply { isAccessible = true }.newInstance(elapsed, target, h.real, now, completion) as Function2<Any?, Any?, Any?>
