// Adapter: internal.Checks is kotlin.jvm.internal.Intrinsics (checkNotNullValue is checkNotNullExpressionValue,
// checkParameterNotNull is checkNotNullParameter).
package internal;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    public static boolean areEqual(Object a, Object b) { return Intrinsics.areEqual(a, b); }
    public static void checkNotNullValue(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void checkParameterNotNull(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }
}
