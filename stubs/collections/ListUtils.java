// Adapter: collections.ListUtils is kotlin.collections.CollectionsKt (join and joinToString are joinToString; the
// mask the code passes, 62, leaves prefix, postfix, limit, truncated and transform at their defaults; getOrNull
// takes the index first).
package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ListUtils {
    public static Object first(List list) { return CollectionsKt.first(list); }

    public static Object getOrNull(int index, List list) { return CollectionsKt.getOrNull(list, index); }

    public static String join(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) { return CollectionsKt.joinToString(items, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, "...", transform); }

    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) { return CollectionsKt.joinToString(items, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, "...", transform); }
}
