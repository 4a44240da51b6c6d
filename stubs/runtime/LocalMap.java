// Adapter: a name of the Compose runtime's CompositionLocalMap; see u0.g1_2.
package runtime;

public class LocalMap extends CompositionLocalMap {
    public LocalMap(androidx.compose.runtime.CompositionLocalMap real) { super(real); }
}
