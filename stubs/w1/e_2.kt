// Adapter: w1.e_2 = androidx.compose.ui.input.nestedscroll.NestedScrollNode (real, wrapped; internal to Kotlin
// callers, so held as the Modifier.Node and NestedScrollConnection it is): s = isAttached, F0 = onPostFling
// (consumed, available), H0 = onPreFling(available), velocities as a3.q.
package w1

import a3.q
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

class e_2(@JvmField val real: Modifier.Node) {
    val s: Boolean get() = real.isAttached
    suspend fun F0(consumed: Long, available: Long): q =
        q.of((real as NestedScrollConnection).onPostFling(q(consumed).real(), q(available).real()))
    suspend fun H0(available: Long): q = q.of((real as NestedScrollConnection).onPreFling(q(available).real()))
}
