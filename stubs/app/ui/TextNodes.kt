// Adapter: app.ui.InputNode and EditorNode are foundation's TextStringSimpleNode and TextAnnotatedStringNode
// (real): cachedLayout is each one's textSubstitution.
package app.ui

import androidx.compose.ui.Modifier
import app.node.NodeHolder
import app.privateGet
import app.privateSet

class InputNode(override val node: Modifier.Node) : NodeHolder {
    var cachedLayout: Any?
        get() = node.privateGet("textSubstitution")
        set(value) = node.privateSet("textSubstitution", value)
}

class EditorNode(override val node: Modifier.Node) : NodeHolder {
    var cachedLayout: Any?
        get() = node.privateGet("textSubstitution")
        set(value) = node.privateSet("textSubstitution", value)
}
