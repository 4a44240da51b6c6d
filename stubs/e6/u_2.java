// Adapter: e6.u_2 is kotlin.jvm.internal.Ref.FloatRef (f is element), a captured float a lambda changes; the
// final class FloatRef has no f, so the code's refs are this class (internal.ValueHolder extends it).
package e6;

public class u_2 implements java.io.Serializable {
    public float f;
}
