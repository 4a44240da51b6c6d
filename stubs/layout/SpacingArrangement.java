// Adapter: layout.SpacingArrangement = Arrangement.spacedBy(dp) (as e0.e_2).
package layout;

public final class SpacingArrangement extends e0.e_2 implements HorizontalArrangement, VerticalArrangement {
    public SpacingArrangement(float space) { super(space); }
}
