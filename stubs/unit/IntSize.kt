// Adapter: unit.IntSize = androidx.compose.ui.unit.IntSize, boxed (packedValue); the same object as a3.l_2.
package unit

class IntSize(packed: Long) : a3.l_2(packed) {
    @JvmField val packedValue = packed
}
