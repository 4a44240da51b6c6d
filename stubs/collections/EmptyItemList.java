// Adapter: collections.EmptyItemList.instance is kotlin.collections.EmptyList, the real empty list.
package collections;

public final class EmptyItemList {
    public static final java.util.List instance = kotlin.collections.CollectionsKt.emptyList();
}
