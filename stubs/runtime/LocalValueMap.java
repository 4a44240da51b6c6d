// Adapter: a name of the Compose runtime's CompositionLocalMap; see u0.g1_2.
package runtime;

public class LocalValueMap extends LocalMap {
    public LocalValueMap(androidx.compose.runtime.CompositionLocalMap real) { super(real); }
}
