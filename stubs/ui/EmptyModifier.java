// Adapter: ui.EmptyModifier = Modifier.Companion (the empty modifier); the object is g1.m_2.a.
package ui;

public interface EmptyModifier extends UiModifier {
    g1.m_2 INSTANCE = g1.m_2.a;
}
