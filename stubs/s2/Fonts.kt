// Adapter: s2.l_2 = androidx.compose.ui.text.font.FontWeight (i Normal, j Medium, k SemiBold, l Bold),
// s2.n_2 = FontFamily, s2.q = FontFamily.Companion (c = Monospace).
package s2

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

open class l_2(@JvmField val real: FontWeight) {
    override fun equals(other: Any?) = other is l_2 && other.real == real
    override fun hashCode() = real.hashCode()
    companion object {
        @JvmField val i = l_2(FontWeight.Normal)
        @JvmField val j = l_2(FontWeight.Medium)
        @JvmField val k = l_2(FontWeight.SemiBold)
        @JvmField val l = l_2(FontWeight.Bold)
    }
}

open class n_2(@JvmField val real: FontFamily) {
    override fun equals(other: Any?) = other is n_2 && other.real == real
    override fun hashCode() = real.hashCode()
}

object q {
    @JvmField val c = n_2(FontFamily.Monospace)
}
