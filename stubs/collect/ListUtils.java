// Adapter: collect.ListUtils is kotlin.collections.CollectionsKt (sortedWith).
package collect;

import java.util.Comparator;
import java.util.List;

public final class ListUtils {
    public static List sortedWith(Iterable items, Comparator comparator) { return kotlin.collections.CollectionsKt.sortedWith(items, comparator); }
}
