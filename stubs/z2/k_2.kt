// Adapter: z2.k_2 = androidx.compose.ui.text.style.TextAlign (boxed; z2.k_2(3) = TextAlign.Center).
package z2

import androidx.compose.ui.text.style.TextAlign

open class k_2(@JvmField val a: Int) {
    /** The real boxed TextAlign. */
    val real: TextAlign get() = listOf(TextAlign.Left, TextAlign.Right, TextAlign.Center, TextAlign.Justify,
        TextAlign.Start, TextAlign.End).first { it.hashCode() == a }
    override fun equals(other: Any?) = other is k_2 && other.a == a
    override fun hashCode() = a
}
