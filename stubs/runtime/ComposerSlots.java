// Adapter: Composer.Companion.Empty of the Compose runtime under the code's names; the marker is u0.l_2.a.
package runtime;

public final class ComposerSlots {
    public static final u0.r0_2 EMPTY = u0.l_2.a;
}
