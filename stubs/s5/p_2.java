// Adapter: s5.p_2 is kotlin.collections.CollectionsKt (addAll).
package s5;

public final class p_2 {
    public static boolean C(java.util.Collection target, Iterable items) { return kotlin.collections.CollectionsKt.addAll(target, items); }
}
