// Adapter: z.g_2 = R8 outlines: c = the composite-key-hash update of a layout node (remember the hash,
// then Composer.apply with the setter); a and b = hash folds of a long and a boolean field.
package z;

import kotlin.jvm.functions.Function2;

public final class g_2 {
    public static int a(int hash, int factor, long value) { return (hash + Long.hashCode(value)) * factor; }

    public static int b(int hash, int factor, boolean value) { return (hash + Boolean.hashCode(value)) * factor; }

    @SuppressWarnings("unchecked")
    public static void c(int hash, u0.o_2 composer, int value, d2.c_2 setter) {
        androidx.compose.runtime.Composer real = u0.o_2.real(composer);
        real.updateRememberedValue(hash);
        real.apply(value, (Function2) setter);
    }

    /** The same for the composer under its name u0.Composer (the one wrapper, u0.o_2). */
    public static void c(int hash, u0.Composer composer, int value, d2.c_2 setter) { c(hash, u0.o_2.of(composer), value, setter); }
}
