// Adapter: the Compose runtime's ProvidedValue (what CompositionLocal.provides gives); holds the real one.
package runtime;

public final class ProvidedValue {
    public final androidx.compose.runtime.ProvidedValue<?> real;

    public ProvidedValue(androidx.compose.runtime.ProvidedValue<?> real) { this.real = real; }
}
