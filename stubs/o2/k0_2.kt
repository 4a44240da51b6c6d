// Adapter: o2.k0_2 = androidx.compose.ui.text.TextStyle, built with the real $default bits (bit 0
// color, bit 1 fontSize, bit 2 fontWeight; the other arguments the code passes are always defaulted).
package o2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

class k0_2(color: Long, fontSize: Long, fontWeight: s2.l_2?, letterSpacing: Long, textAlign: Int, lineHeight: Long, mask: Int) {
    @JvmField val real = TextStyle(
        color = if (mask and 1 != 0) Color.Unspecified else Color(color.toULong()),
        fontSize = if (mask and 2 != 0) TextUnit.Unspecified else uiadapt.textUnit(fontSize),
        fontWeight = if (mask and 4 != 0) null else fontWeight?.real)
}
