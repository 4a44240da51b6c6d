// Adapter: node.DepthSortedSet is the set inside Compose's DepthSortedSet (androidx.compose.ui.node.TreeSet,
// a final java.util.TreeSet, so this is the java.util.TreeSet it is).
package node;

import java.util.Comparator;

public final class DepthSortedSet extends java.util.TreeSet<TreeNode> {
    public DepthSortedSet(Comparator<? super TreeNode> comparator) {
        super(comparator);
    }
}
