// Adapter: s5.p_2 is kotlin.collections.CollectionsKt (C addAll).
package s5;

public final class p_2 {
    public static boolean C(java.util.Collection to, Iterable items) { return kotlin.collections.CollectionsKt.addAll(to, items); }
}
