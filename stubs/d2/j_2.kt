// Adapter: d2.j_2.i = androidx.compose.ui.node.TraversableNodeKt.findNearestAncestor, for a w1.e_2 node.
package d2

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.findNearestAncestor

object j_2 {
    @JvmStatic fun i(node: w1.e_2): Any? = (node.real as TraversableNode).findNearestAncestor()?.let { w1.e_2(it as Modifier.Node) }
}
