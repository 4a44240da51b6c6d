// Adapter: text.TextWeight = FontWeight (as s2.l_2): normal, semiBold, bold.
package text;

public final class TextWeight extends s2.l_2 {
    public static final TextWeight normal = new TextWeight(s2.l_2.i), semiBold = new TextWeight(s2.l_2.k), bold = new TextWeight(s2.l_2.l);

    private TextWeight(s2.l_2 weight) { super(weight.real); }
}
