// Adapter: text.Typefaces = FontFamily.Companion (monospace = FontFamily.Monospace, as s2.q.c).
package text;

public final class Typefaces {
    public static final TypefaceFamily monospace = new TypefaceFamily(s2.q.c);
}
