// Adapter: app.dispatch.PositionDispatcher is Compose UI's OnPositionedDispatcher (real): pending is its
// cachedNodes, dispatch() its dispatch.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch

import androidx.compose.ui.node.OnPositionedDispatcher
import app.privateGet
import app.privateSet

class PositionDispatcher(@JvmField val real: Any) {
    var pending: Any?
        get() = real.privateGet("cachedNodes")
        set(value) = real.privateSet("cachedNodes", value)
    fun dispatch() = (real as OnPositionedDispatcher).dispatch()
}
