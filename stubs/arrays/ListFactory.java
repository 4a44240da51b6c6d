// Adapter: arrays.ListFactory is kotlin.collections.ArraysKt (copyInto).
package arrays;

public final class ListFactory {
    public static long[] copyInto(long[] source, long[] destination, int destinationOffset, int start, int end) { return kotlin.collections.ArraysKt.copyInto(source, destination, destinationOffset, start, end); }
}
