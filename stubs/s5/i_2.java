// Adapter: s5.i_2 is kotlin.collections.CollectionsKt (r listOf, C listOfNotNull).
package s5;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class i_2 {
    public static List r(Object[] items) { return CollectionsKt.listOf(items); }

    public static List C(Object[] items) { return CollectionsKt.listOfNotNull(items); }
}
