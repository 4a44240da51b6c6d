// Adapter: collections.NoElementsIterator.instance is kotlin.collections.EmptyIterator, the real empty iterator.
package collections;

public final class NoElementsIterator {
    public static final java.util.Iterator instance = kotlin.collections.CollectionsKt.emptyList().iterator();
}
