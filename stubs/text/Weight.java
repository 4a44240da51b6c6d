// Adapter: text.Weight = FontWeight (as s2.l_2): semiBold, bold.
package text;

public final class Weight extends s2.l_2 {
    public static final Weight semiBold = new Weight(s2.l_2.k), bold = new Weight(s2.l_2.l);

    private Weight(s2.l_2 weight) { super(weight.real); }
}
