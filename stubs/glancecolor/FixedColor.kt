// Adapter: glancecolor.FixedColor is androidx.glance.unit.FixedColorProvider (built from a packed Color value).
package glancecolor

import androidx.compose.ui.graphics.Color
import androidx.glance.unit.ColorProvider

open class FixedColor(color: Long) {
    @JvmField val real: ColorProvider = ColorProvider(Color(color.toULong()))
}
