// Adapter: s5.r_2.f is kotlin.collections.EmptyList, the real empty list.
package s5;

public final class r_2 {
    public static final java.util.List f = kotlin.collections.CollectionsKt.emptyList();
}
