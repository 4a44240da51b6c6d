// Adapter: s5.k_2 is kotlin.collections.CollectionsKt (v lastIndex, z throwIndexOverflow).
package s5;

public final class k_2 {
    public static int v(java.util.List list) { return kotlin.collections.CollectionsKt.getLastIndex(list); }

    public static void z() { kotlin.collections.CollectionsKt.throwIndexOverflow(); }
}
