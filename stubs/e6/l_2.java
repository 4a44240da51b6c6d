// Adapter: e6.l_2 is kotlin.jvm.internal.Intrinsics (a areEqual, b checkNotNull, d checkNotNullExpressionValue,
// e checkNotNullParameter).
package e6;

import kotlin.jvm.internal.Intrinsics;

public final class l_2 {
    public static boolean a(Object a, Object b) { return Intrinsics.areEqual(a, b); }
    public static void b(Object value) { Intrinsics.checkNotNull(value); }
    public static void d(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void e(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }
}
