// Adapter: textunit.TextSize is a boxed androidx.compose.ui.unit.TextUnit (from its packed value: type in the high
// 32 bits, 1 sp and 2 em, float bits in the low 32), as Glance's TextStyle takes it.
package textunit

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

open class TextSize(packed: Long) {
    val real: TextUnit = Float.fromBits(packed.toInt()).let {
        when (packed ushr 32) {
            1L -> it.sp
            2L -> it.em
            else -> TextUnit.Unspecified
        }
    }
}
