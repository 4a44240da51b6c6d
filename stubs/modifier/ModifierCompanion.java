// Adapter: modifier.ModifierCompanion = Modifier.Companion (the empty modifier); the object is g1.m_2.a.
package modifier;

public interface ModifierCompanion extends ui.ModifierCompanion {
}
