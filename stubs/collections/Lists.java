// Adapter: collections.Lists is kotlin.collections.CollectionsKt (getOrNull takes the index first).
package collections;

public final class Lists {
    public static Object getOrNull(int index, java.util.List list) { return kotlin.collections.CollectionsKt.getOrNull(list, index); }
}
