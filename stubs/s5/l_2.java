// Adapter: s5.l_2 is kotlin.collections.CollectionsKt (A is collectionSizeOrDefault(items, 10)).
package s5;

public final class l_2 {
    public static int A(Iterable items) { return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10); }
}
