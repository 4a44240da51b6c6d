// Adapter: constraints.ConstraintBits = androidx.compose.ui.unit.Constraints read from its packed long
// (maxWidth, maxHeight).
package constraints

import androidx.compose.ui.unit.Constraints

object ConstraintBits {
    @JvmStatic fun maxWidth(constraints: Long): Int = Constraints(constraints).maxWidth
    @JvmStatic fun maxHeight(constraints: Long): Int = Constraints(constraints).maxHeight
}
