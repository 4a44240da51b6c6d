// Adapter: g1.a_2.c = ComposedModifierKt.materializeModifier (the modifier a layout node gets).
package g1;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class a_2 {
    public static p_2 c(Modifier modifier, u0.o_2 composer) {
        return uiadapt.ModsKt.wrap(ComposedModifierKt.materializeModifier(u0.o_2.real(composer), uiadapt.ModsKt.real(modifier)));
    }

    /** The same for the composer under its name u0.Composer (the one wrapper, u0.o_2). */
    public static p_2 c(Modifier modifier, u0.Composer composer) { return c(modifier, u0.o_2.of(composer)); }
}
