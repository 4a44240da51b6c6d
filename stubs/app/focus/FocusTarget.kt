// Adapter: app.focus.FocusTarget is Compose UI's FocusTargetNode (real): refresh() is its invalidateFocus.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.focus

import androidx.compose.ui.focus.FocusTargetNode

class FocusTarget(@JvmField val real: Any) {
    fun refresh() = (real as FocusTargetNode).invalidateFocus()
}
