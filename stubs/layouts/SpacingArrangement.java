// Adapter: layouts.SpacingArrangement = Arrangement.spacedBy(dp) (as e0.e_2).
package layouts;

public final class SpacingArrangement extends e0.e_2 implements HorizontalArrangement {
    public SpacingArrangement(float space) { super(space); }
}
