// Adapter: runtimechecks.Intrinsics is kotlin.jvm.internal.Intrinsics.
package runtimechecks;

public final class Intrinsics {
    public static void checkNotNullExpressionValue(Object value, String expression) { kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void checkNotNullParameter(Object value, String name) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name); }
}
