// Adapter: x1.u_2 is androidx.compose.ui.input.pointer.PointerInputScope (the scope pointerInput hands its
// block), wrapping the real one.
package x1

import androidx.compose.ui.input.pointer.PointerInputScope

open class u_2(@JvmField val real: PointerInputScope) : PointerInputScope by real
