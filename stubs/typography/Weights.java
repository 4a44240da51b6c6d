// Adapter: typography.Weights = FontWeight (as s2.l_2): emphasized = SemiBold.
package typography;

public final class Weights extends s2.l_2 {
    public static final Weights emphasized = new Weights(s2.l_2.k);

    private Weights(s2.l_2 weight) { super(weight.real); }
}
