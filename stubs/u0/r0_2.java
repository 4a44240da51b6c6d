// Adapter: the type of the Compose runtime's Composer.Empty marker; see u0.l_2.
package u0;

public final class r0_2 extends runtime.EmptySlot {
    public r0_2() {}
}
