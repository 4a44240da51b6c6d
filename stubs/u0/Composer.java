// Adapter: a name of the Compose runtime's Composer; see runtime.GroupComposer (the wrapper's root) and u0.o_2.
package u0;

public abstract class Composer extends runtime.ComposerImpl {
    protected Composer(androidx.compose.runtime.Composer real) { super(real); }
}
