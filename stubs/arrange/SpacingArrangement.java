// Adapter: arrange.SpacingArrangement = Arrangement.spacedBy(dp) (as e0.e_2).
package arrange;

public final class SpacingArrangement extends e0.e_2 implements VerticalArrangement {
    public SpacingArrangement(float space) { super(space); }
}
