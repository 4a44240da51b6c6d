// Adapter: a name of the Compose runtime's Composer; see runtime.GroupComposer (the wrapper's root) and u0.o_2.
package runtime;

public abstract class ComposerImpl extends Composer {
    protected ComposerImpl(androidx.compose.runtime.Composer real) { super(real); }
}
