// Adapter: a name of the Compose runtime's Composer; see runtime.GroupComposer (the wrapper's root) and u0.o_2.
package runtime;

public abstract class Composer extends GroupComposer {
    protected Composer(androidx.compose.runtime.Composer real) { super(real); }
}
