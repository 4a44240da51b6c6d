// Adapter: text.FontFamilies = FontFamily.Companion (monospace = FontFamily.Monospace, the s2.n_2 wrapper as s2.q.c).
package text;

public final class FontFamilies {
    public static final s2.n_2 monospace = s2.q.c;
}
