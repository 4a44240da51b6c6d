// Adapter: unit.PixelSize = androidx.compose.ui.unit.IntSize, boxed; the same object as a3.l_2.
package unit

class PixelSize(packed: Long) : a3.l_2(packed)
