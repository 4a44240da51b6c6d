// Adapter: collections.ListFactory is kotlin.collections.ArraysKt / CollectionsKt (copyOfRange, listOf).
package collections;

import java.util.List;

public final class ListFactory {
    public static byte[] copyOfRange(byte[] array, int from, int to) { return kotlin.collections.ArraysKt.copyOfRange(array, from, to); }

    public static List listOf(Object[] items) { return kotlin.collections.CollectionsKt.listOf(items); }
}
