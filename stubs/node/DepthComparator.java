// Adapter: node.DepthComparator.INSTANCE is the comparator of androidx.compose.ui.node.DepthSortedSet
// (depth, then identity), taken from a real set and applied to the nodes the TreeNodes hold.
package node;

import java.lang.reflect.Field;
import java.util.Comparator;

public final class DepthComparator implements Comparator<TreeNode> {
    public static final DepthComparator INSTANCE = new DepthComparator();
    private final Comparator<Object> real;

    @SuppressWarnings("unchecked")
    private DepthComparator() {
        try {
            Field f = androidx.compose.ui.node.DepthSortedSet.class.getDeclaredField("DepthComparator");
            f.setAccessible(true);
            real = (Comparator<Object>) f.get(new androidx.compose.ui.node.DepthSortedSet(false));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int compare(TreeNode a, TreeNode b) {
        return real.compare(a.real, b.real);
    }
}
