// Adapter: e6.Intrinsics is kotlin.jvm.internal.Intrinsics (a areEqual).
package e6;

public final class Intrinsics {
    public static boolean a(Object a, Object b) { return kotlin.jvm.internal.Intrinsics.areEqual(a, b); }
}
