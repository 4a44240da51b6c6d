// Adapter: collections.Collections is kotlin.collections.CollectionsKt (throwIndexOverflow).
package collections;

public final class Collections {
    public static void throwIndexOverflow() { kotlin.collections.CollectionsKt.throwIndexOverflow(); }
}
