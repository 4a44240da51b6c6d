// Adapter: tints.FixedTint is androidx.glance.unit.FixedColorProvider (built from a packed Color value).
package tints

import androidx.compose.ui.graphics.Color
import androidx.glance.unit.ColorProvider

class FixedTint(color: Long) {
    @JvmField val real: ColorProvider = ColorProvider(Color(color.toULong()))
}
