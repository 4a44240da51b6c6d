// Adapter: a name of the Compose runtime's CompositionLocalMap; see u0.g1_2.
package runtime;

public class CompositionLocalMap extends u0.g1_2 {
    public CompositionLocalMap(androidx.compose.runtime.CompositionLocalMap real) { super(real); }
}
