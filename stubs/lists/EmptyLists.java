// Adapter: lists.EmptyLists.EMPTY is kotlin.collections.EmptyList, the real empty list.
package lists;

public final class EmptyLists {
    public static final java.util.List EMPTY = kotlin.collections.CollectionsKt.emptyList();
}
