package app.dashboard

import com.fenmelix.rpmlive.Native
import snapshot.SnapshotState

/**
 * The units readings are shown in: SETTINGS' units switch, kept in the preference "units.imperial". The car, the
 * core and the readings stay metric (km/h, °C, km); a tile or a reading is converted only where it is shown, and
 * the core gives a tile's marks in the same units (board_tile_limits).
 */
object Units {
    private val IMPERIAL = mapOf("km/h" to "mph", "°C" to "°F", "km" to "mi")

    /** On: mph, °F and miles. */
    @JvmField val imperial = SnapshotState(Native.INSTANCE.prefString("units.imperial") == "1")

    fun set(on: Boolean) {
        imperial.value = on
        Native.INSTANCE.setPrefString("units.imperial", if (on) "1" else "0")
    }

    /** The unit shown for a channel measured in [unit]. */
    fun unit(unit: String): String = if (imperial.value) IMPERIAL[unit] ?: unit else unit

    /** [v], measured in [unit], as shown. */
    fun value(unit: String, v: Double): Double = when {
        !imperial.value -> v
        unit == "km/h" || unit == "km" -> v * 0.621371
        unit == "°C" -> v * 1.8 + 32
        else -> v
    }

    /** The tile as shown: its unit, range and marks converted. */
    fun tile(t: DashboardTile): DashboardTile = if (unit(t.unit) == t.unit) t else
        DashboardTile(t.index, t.channel, t.label, unit(t.unit), t.cx, t.cy, t.width, t.aspectRatio, t.zOrder, t.style, t.tint,
            t.decimals, value(t.unit, t.min), value(t.unit, t.max), t.warn?.let { value(t.unit, it) }, t.crit?.let { value(t.unit, it) },
            t.below, t.page)
}
