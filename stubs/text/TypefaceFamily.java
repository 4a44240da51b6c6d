// Adapter: text.TypefaceFamily = FontFamily (as the wrapper s2.n_2).
package text;

public final class TypefaceFamily extends s2.n_2 {
    TypefaceFamily(s2.n_2 family) { super(family.real); }
}
