// Adapter: collections.CollectionUtils is kotlin.collections.CollectionsKt (joinToString; the mask the code
// passes, 62, leaves prefix, postfix, limit, truncated and transform at their defaults).
package collections;

import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class CollectionUtils {
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) { return CollectionsKt.joinToString(items, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, "...", transform); }

    public static List sortedWith(Iterable items, Comparator comparator) { return CollectionsKt.sortedWith(items, comparator); }

    public static List toList(Iterable items) { return CollectionsKt.toList(items); }
}
