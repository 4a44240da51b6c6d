// Adapter: app.channels.FetchSource is a kotlinx.coroutines ReceiveChannel (real): poll() is tryReceive(),
// giving the element, or LiveValueMarker where the real ChannelResult is a failure (nothing to receive).
package app.channels

import kotlinx.coroutines.channels.ReceiveChannel

class FetchSource(@JvmField val real: ReceiveChannel<Any?>) {
    fun poll(): Any? = real.tryReceive().let { if (it.isFailure) LiveValueMarker else it.getOrNull() }
}

object LiveValueMarker
