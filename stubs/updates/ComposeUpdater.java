// Adapter: updates.ComposeUpdater.apply = the composite-key-hash update of a layout node (as z.g_2.c).
package updates;

public final class ComposeUpdater {
    public static void apply(int hash, Object composer, int value, Object setter) { z.g_2.c(hash, (u0.o_2) composer, value, (d2.c_2) setter); }
}
