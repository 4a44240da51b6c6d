// Adapter: units.PackedFloat = androidx.compose.ui.unit.TextUnit, boxed; the same object as a3.o_2.
package units

class PackedFloat(packed: Long) : a3.o_2(packed)
