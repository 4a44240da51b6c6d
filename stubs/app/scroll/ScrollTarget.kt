// Adapter: app.scroll.ScrollTarget is a foundation ScrollableState (real) with the delta to scroll it by.
package app.scroll

import androidx.compose.foundation.gestures.ScrollableState

class ScrollTarget(@JvmField val real: ScrollableState, @JvmField val delta: Float)
