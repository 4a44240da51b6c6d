// Adapter: Composer.Companion.Empty of the Compose runtime under the code's names, and the root of its
// marker type (u0.r0_2); the marker is u0.l_2.a.
package runtime;

public abstract class EmptyHolder {
    public static final u0.r0_2 a = u0.l_2.a, EMPTY = a, empty = a;

    protected EmptyHolder() {}
}
