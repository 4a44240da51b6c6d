// Adapter: m1.Offset = androidx.compose.ui.geometry.Offset, boxed: the box the gesture adapters hand to the code,
// the same object as m1.b_2 and geometry.Offset.
package m1

class Offset(packed: Long) : geometry.Offset(packed)
