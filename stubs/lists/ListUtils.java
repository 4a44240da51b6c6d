// Adapter: lists.ListUtils is kotlin.collections.CollectionsKt (getOrNull and take take the number first).
package lists;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ListUtils {
    public static Object getOrNull(int index, List list) { return CollectionsKt.getOrNull(list, index); }

    public static List take(int n, Iterable items) { return CollectionsKt.take(items, n); }
}
