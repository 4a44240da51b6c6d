// Adapter: unit.Density = androidx.compose.ui.unit.Density, unit.LayoutDirection =
// androidx.compose.ui.unit.LayoutDirection, each holding the real object.
package unit

class Density(@JvmField val real: androidx.compose.ui.unit.Density) {
    fun getDensity(): Float = real.density
}

class LayoutDirection(@JvmField val real: androidx.compose.ui.unit.LayoutDirection)
