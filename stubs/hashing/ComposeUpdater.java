// Adapter: hashing.ComposeUpdater.combineBoolean = the R8 hash fold of a boolean field (as z.g_2.b).
package hashing;

public final class ComposeUpdater {
    public static int combineBoolean(int hash, int factor, boolean value) { return z.g_2.b(hash, factor, value); }
}
