// Adapter: app.gestures.ScrollActions.perform is ScrollableState.dispatchRawDelta (real) of a ScrollTarget.
package app.gestures

import app.scroll.ScrollTarget

object ScrollActions {
    @JvmStatic fun perform(target: ScrollTarget): Float = target.real.dispatchRawDelta(target.delta)
}
