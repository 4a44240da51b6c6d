// Adapter: geometry.Size = androidx.compose.ui.geometry.Size on its packed value (c = minDimension).
package geometry

object Size {
    @JvmStatic fun c(packed: Long): Float = drawing.DrawScope.size(packed).minDimension
}
