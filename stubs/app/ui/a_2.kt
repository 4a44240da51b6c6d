// Adapter: app.ui.a_2.p0 = Compose's Snapshot.sendApplyNotifications (R8 made the companion call static; its one
// caller, PositiveCheckJob case 0, is a per-item consumer that ignores the item, the shape of a snapshot-apply loop).
package app.ui

import androidx.compose.runtime.snapshots.Snapshot

object a_2 {
    @JvmStatic fun p0() = Snapshot.sendApplyNotifications()
}
