// Adapter: e2.q1_2.h = LocalDensity (androidx.compose.ui.platform.CompositionLocalsKt); the composer hands its
// value to the code as the Density wrapper a3.c_2.
package e2;

public final class q1_2 extends locals.Locals {
    public static final q1_2 h = new q1_2();

    private q1_2() { super(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity()); }

    @Override
    public Object view(Object value) { return new a3.c_2((androidx.compose.ui.unit.Density) value); }
}
