// Adapter: app.toggle names. ToggleNode holds a Compose MutableState (checked); ToggleHost is a drawing
// Modifier.Node (real) that NodeInvalidation redraws.
package app.toggle

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.node.NodeHolder

class ToggleNode(@JvmField val checked: MutableState<Any?>)

class ToggleHost(override val node: Modifier.Node) : NodeHolder
