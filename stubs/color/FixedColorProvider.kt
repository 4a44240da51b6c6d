// Adapter: color.FixedColorProvider is androidx.glance.unit.FixedColorProvider (built from a packed Color value).
package color

import androidx.compose.ui.graphics.Color
import androidx.glance.unit.ColorProvider

class FixedColorProvider(color: Long) {
    @JvmField val real: ColorProvider = ColorProvider(Color(color.toULong()))
}
