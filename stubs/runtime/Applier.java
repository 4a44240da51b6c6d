// Adapter: the Compose runtime's Applier under the code's name.
package runtime;

public final class Applier {
    public final androidx.compose.runtime.Applier<?> real;

    public Applier(androidx.compose.runtime.Applier<?> real) { this.real = real; }

    public void up() { real.up(); }
}
