// Adapter: the one wrapper over the Compose runtime's real Composer (androidx.compose.runtime.Composer);
// runtime.GroupComposer, runtime.Composer, runtime.ComposerImpl and u0.Composer are its supertypes.
// One wrapper per real composer, made where the runtime hands the composer to the code (of), and
// unwrapped where the code hands it back (real).
package u0;

import java.util.Map;
import java.util.WeakHashMap;

public final class o_2 extends Composer {
    private static final Map<androidx.compose.runtime.Composer, o_2> WRAPPERS = new WeakHashMap<>();

    private o_2(androidx.compose.runtime.Composer real) { super(real); }

    /** The wrapper of a real composer (the same one each time), current fields; wrappers pass through. */
    public static o_2 of(Object composer) {
        if (composer == null || composer instanceof o_2) { if (composer != null) ((o_2) composer).sync(); return (o_2) composer; }
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
        synchronized (WRAPPERS) {
            o_2 w = WRAPPERS.get(c);
            if (w == null) WRAPPERS.put(c, w = new o_2(c)); else w.sync();
            return w;
        }
    }

    /** The real composer behind a wrapper (or a real composer as is). */
    public static androidx.compose.runtime.Composer real(Object composer) {
        return composer instanceof runtime.GroupComposer ? ((runtime.GroupComposer) composer).real : (androidx.compose.runtime.Composer) composer;
    }
}
