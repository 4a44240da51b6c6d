// Adapter: e6.v_2 is kotlin.jvm.internal.Ref.IntRef, a captured int a lambda changes.
package e6;

public final class v_2 implements java.io.Serializable {
}
