// Adapter: units.PackedFloat is a boxed androidx.compose.ui.unit.TextUnit, the same object as a3.o_2.
package units

class PackedFloat(packed: Long) : a3.o_2(packed)
