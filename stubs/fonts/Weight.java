// Adapter: fonts.Weight = FontWeight (as s2.l_2): MEDIUM, BOLD.
package fonts;

public final class Weight extends s2.l_2 {
    public static final Weight MEDIUM = new Weight(s2.l_2.j), BOLD = new Weight(s2.l_2.l);

    private Weight(s2.l_2 weight) { super(weight.real); }
}
