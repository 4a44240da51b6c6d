// Adapter: app.selection.SelectionToggle is foundation's ToggleableNode (real; Modifier.toggleable): onToggle is
// its onValueChange, selected its value. (Not the board's row/column selector, app.dashboard.SelectionToggle.)
package app.selection

import app.privateGet

class SelectionToggle(@JvmField val real: Any) {
    @Suppress("UNCHECKED_CAST")
    val onToggle: (Boolean) -> Unit get() = real.privateGet("onValueChange") as (Boolean) -> Unit
    val selected: Boolean get() = real.privateGet("value") as Boolean
}
