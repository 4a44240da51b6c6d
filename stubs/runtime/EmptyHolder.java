// Adapter: Composer.Companion.Empty of the Compose runtime under the code's names, and the root of its
// marker type (u0.r0_2); the marker is u0.l_2.a.
package runtime;

public abstract class EmptyHolder {
    // Created here: r0_2 is a subclass, so taking it from l_2 would read it while l_2 is still being set up.
    public static final u0.r0_2 a = new u0.r0_2(), EMPTY = a, empty = a;

    protected EmptyHolder() {}
}
