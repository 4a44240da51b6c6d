// Adapter: g0.w_2 is androidx.compose.foundation.lazy.LazyListState (real); its static i(state, index) is the
// state's suspend scrollToItem(index).
package g0

import androidx.compose.foundation.lazy.LazyListState

class w_2(@JvmField val real: LazyListState) {
    companion object {
        @JvmStatic suspend fun i(state: w_2, index: Int) = state.real.scrollToItem(index)
    }
}
