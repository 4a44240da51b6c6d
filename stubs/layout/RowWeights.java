// Adapter: layout.RowWeights.fill = RowScope's Modifier.weight(1f) (as e0.j0_2.a).
package layout;

public final class RowWeights {
    public static g1.p_2 fill() { return e0.j0_2.a(); }
}
