// Adapter: ui.Modifiers.materialize = ComposedModifierKt.materializeModifier (as g1.a_2.c).
package ui;

public final class Modifiers {
    /**
     * As in ModifierComposer, a real composer, not the u0.o_2 wrapper, throws ClassCastException
     * here.
     */
    public static g1.p_2 materialize(androidx.compose.ui.Modifier modifier, Object composer) { return g1.a_2.c(modifier, (u0.o_2) composer); }
}
