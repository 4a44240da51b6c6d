// Adapter: s5.j_2 is kotlin.collections.CollectionsKt (toMutableSet, toMutableList).
package s5;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

public final class j_2 {
    public static Set a0(Iterable items) { return kotlin.collections.CollectionsKt.toMutableSet(items); }

    public static ArrayList Y(Collection items) { return (ArrayList) kotlin.collections.CollectionsKt.toMutableList(items); }
}
