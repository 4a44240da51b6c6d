// Adapter: app.dashboard.Lazies is kotlin.LazyKt (lazy).
package app.dashboard;

public final class Lazies {
    public static r5.l_2 lazy(kotlin.jvm.functions.Function0 initializer) { return new r5.l_2.Of<>(kotlin.LazyKt.lazy(initializer)); }
}
