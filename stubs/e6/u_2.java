// Adapter: e6.u_2 is kotlin.jvm.internal.Ref.FloatRef (f is element), a captured float a lambda changes.
package e6;

public final class u_2 implements java.io.Serializable {
    public float f;
}
