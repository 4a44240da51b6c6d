// Adapter: geometry.Size = androidx.compose.ui.geometry.Size read from its packed long: c = minDimension.
package geometry

object Size {
    @JvmStatic fun c(packed: Long): Float = drawing.DrawScope.size(packed).minDimension
}
