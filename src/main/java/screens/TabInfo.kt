// One tile of the gauge board inside a lazy item (the board's drawing is app.gauge.compose.TileUi).
package screens

import app.dashboard.CarViewModel
import app.dashboard.Channel
import app.dashboard.DashboardTile
import app.dashboard.Palette
import app.gauge.compose.TileUi
import app.ui.ui

object TabInfo {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun TileItem(scope: Any?, tile: DashboardTile, channel: Channel, vm: CarViewModel, p: Palette, startWave: Long, highlighted: Boolean,
                            selected: Boolean, painter: Any?, onClick: Function0<Any?>, composer: Any?, changed: Int) =
        ui(composer) { TileUi(tile, channel, vm, p, highlighted, selected) { onClick() } }
}
