// Adapter: textrange.ScanCallback2.isCollapsed is androidx.compose.ui.text.TextRange.collapsed of a
// packed TextRange.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package textrange

import androidx.compose.ui.text.TextRange

object ScanCallback2 {
    @JvmStatic fun isCollapsed(range: Long): Boolean = TextRange(range).collapsed
}
