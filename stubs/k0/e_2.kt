// Adapter: k0.e_2.a = RoundedCornerShape(dp) of Compose foundation.
package k0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object e_2 {
    @JvmStatic fun a(radius: Float): Shape = RoundedCornerShape(radius.dp)
}
