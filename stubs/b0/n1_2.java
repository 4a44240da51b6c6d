// Adapter: b0.n1_2 is androidx.compose.foundation.gestures.PressGestureScopeImpl (internal to Kotlin, so
// held from here), made for a pointer input scope.
package b0;

import androidx.compose.foundation.gestures.PressGestureScopeImpl;

public final class n1_2 {
    public final PressGestureScopeImpl real;

    public n1_2(x1.u_2 pointerScope) {
        this.real = new PressGestureScopeImpl(((x1.c0_2) pointerScope).real);
    }
}
