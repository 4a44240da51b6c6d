// Adapter: ui.ModifierCompanion = Modifier.Companion (the empty modifier); the object is g1.m_2.a.
package ui;

public interface ModifierCompanion extends Modifier {
    g1.m_2 a = g1.m_2.a, INSTANCE = a, empty = a;
}
