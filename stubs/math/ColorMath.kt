// Adapter: math.ColorMath.argbColor(alpha, rgb) is Compose's Color(rgb) with that alpha (Color.copy), as the
// packed colour value.
package math

import androidx.compose.ui.graphics.Color

object ColorMath {
    @JvmStatic fun argbColor(alpha: Double, rgb: Int): Long = Color(rgb).copy(alpha = alpha.toFloat()).value.toLong()
}
