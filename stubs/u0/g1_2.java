// Adapter: the Compose runtime's CompositionLocalMap (androidx.compose.runtime.CompositionLocalMap), root of
// the wrapper that the code also sees as runtime.CompositionLocalMap, runtime.LocalMap and
// runtime.LocalValueMap (the one made, by Composer.n/currentLocalMap).
package u0;

public class g1_2 {
    public final androidx.compose.runtime.CompositionLocalMap real;

    public g1_2(androidx.compose.runtime.CompositionLocalMap real) { this.real = real; }
}
