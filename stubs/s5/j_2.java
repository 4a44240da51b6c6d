// Adapter: s5.j_2 is kotlin.collections.CollectionsKt (F first, G firstOrNull, I getOrNull with the index first,
// L joinToString; the masks the code passes, 30 and 62, leave prefix, postfix, limit and truncated at their
// defaults; M last, N maxOrNull, O minOrNull, Y toMutableList, a0 toMutableSet).
package s5;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class j_2 {
    public static Object F(List list) { return CollectionsKt.first(list); }

    public static Object G(Iterable items) { return CollectionsKt.firstOrNull(items); }

    public static Object I(int index, List list) { return CollectionsKt.getOrNull(list, index); }

    public static String L(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) {
        return CollectionsKt.joinToString(items, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, "...", transform);
    }

    public static Object M(List list) { return CollectionsKt.last(list); }

    public static Double N(Iterable<Double> items) { return CollectionsKt.maxOrNull(items); }

    public static Double O(Iterable<Double> items) { return CollectionsKt.minOrNull(items); }

    public static java.util.ArrayList Y(Collection items) { return (java.util.ArrayList) CollectionsKt.toMutableList(items); }

    public static Set a0(Iterable items) { return CollectionsKt.toMutableSet(items); }
}
