// Adapter: a3.o_2 is a boxed androidx.compose.ui.unit.TextUnit (packed value in field a), the same object as
// textunit.TextSize and units.PackedFloat.
package a3

open class o_2(@JvmField val a: Long) : textunit.TextSize(a)
