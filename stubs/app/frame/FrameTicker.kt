// Adapter: app.frame.FrameTicker is Glance's InteractiveFrameClock (real): lock, lastFrameNanos (lastFrame),
// framesPerSecond (currentHz) and scope are its own.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.frame

import androidx.glance.session.InteractiveFrameClock
import app.privateGet
import kotlinx.coroutines.CoroutineScope

class FrameTicker(@JvmField val real: Any) {
    val lock: Any get() = real.privateGet("lock")!!
    val lastFrameNanos: Long get() = real.privateGet("lastFrame") as Long
    val framesPerSecond: Int get() = (real as InteractiveFrameClock).currentHz()
    val scope: CoroutineScope get() = real.privateGet("scope") as CoroutineScope
}
