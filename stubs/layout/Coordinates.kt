// Adapter: layout.Coordinates = androidx.compose.ui.layout.LayoutCoordinates (positions packed in longs):
// toRootPosition = localToRoot, getParent = parentLayoutCoordinates, getSize = size.
package layout

import androidx.compose.ui.layout.LayoutCoordinates

class Coordinates(@JvmField val real: LayoutCoordinates) {
    fun toRootPosition(local: Long): Long =
        drawing.DrawScope.packedOffset(real.localToRoot(drawing.DrawScope.offset(local)))
    fun getParent(): Coordinates? = real.parentLayoutCoordinates?.let { Coordinates(it) }
    fun getSize(): Long = (real.size.width.toLong() shl 32) or (real.size.height.toLong() and 0xFFFFFFFFL)
}
