// Adapter: Composer.Companion.Empty of the Compose runtime under the code's names, and the root of its
// marker type (u0.r0_2). The marker is made here, in the root's initializer, so it is set whichever of
// its names or subtypes the JVM initializes first.
package runtime;

public abstract class EmptyHolder {
    public static final u0.r0_2 a = new u0.r0_2(), EMPTY = a, empty = a;

    protected EmptyHolder() {}
}
