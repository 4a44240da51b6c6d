// Adapter: internal.ValueHolder is kotlin.jvm.internal.Ref.FloatRef, the same type as e6.u_2.
package internal;

public final class ValueHolder extends e6.u_2 {
}
