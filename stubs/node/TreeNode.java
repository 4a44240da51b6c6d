// Adapter: node.TreeNode is androidx.compose.ui.node.LayoutNode (holding the real one).
package node;

import androidx.compose.ui.node.LayoutNode;

public final class TreeNode {
    public final LayoutNode real;

    public TreeNode(LayoutNode real) {
        this.real = real;
    }

    public boolean isAttached() {
        return real.isAttached();
    }
}
