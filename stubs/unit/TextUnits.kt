// Adapter: unit.TextUnits = androidx.compose.ui.unit.TextUnit's type/value of a packed TextUnit;
// unit.UnitType.isSame = TextUnitType equality.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unit

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

object TextUnits {
    @JvmStatic fun getType(value: Long): Long = TextUnit(value).type.type
    @JvmStatic fun getValue(value: Long): Float = TextUnit(value).value
}

object UnitType {
    @JvmStatic fun isSame(a: Long, b: Long): Boolean = TextUnitType(a) == TextUnitType(b)
}
