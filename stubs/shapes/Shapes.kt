// Adapter: shapes.RoundedShape = RoundedCornerShape, shapes.RoundedShapes.rounded(dp) makes one.
package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Unlike RoundedCornerShape, equal radii aren't equal.
 */
class RoundedShape(radius: Float) : Shape by RoundedCornerShape(radius.dp)

object RoundedShapes {
    @JvmStatic fun rounded(radius: Float) = RoundedShape(radius)
}
