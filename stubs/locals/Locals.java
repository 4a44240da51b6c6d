// Adapter: a Compose CompositionLocal under the code's names (a ProvidableCompositionLocal wrapped so that
// the code's provides/consume reach the real one). localOwner = LocalLifecycleOwner. A local whose value the code
// sees under another name gives it that name in view.
package locals;

import androidx.compose.runtime.ProvidableCompositionLocal;

public class Locals {
    public static final Locals localOwner = new Locals(androidx.lifecycle.compose.LocalLifecycleOwnerKt.getLocalLifecycleOwner());

    public final ProvidableCompositionLocal<Object> real;

    @SuppressWarnings("unchecked")
    public Locals(ProvidableCompositionLocal<?> real) { this.real = (ProvidableCompositionLocal<Object>) real; }

    public runtime.ProvidedValue provides(Object value) { return new runtime.ProvidedValue(real.provides(value)); }

    /** The real CompositionLocal behind a wrapper (or a real one as is). */
    public static Object real(Object local) { return local instanceof Locals ? ((Locals) local).real : local; }

    /** The value a composer read, under the name the code uses for it. */
    public Object view(Object value) { return value; }
}
