// Adapter: m6.k_2 is kotlin.text.StringsKt (g0 toDoubleOrNull, h0 toFloatOrNull).
package m6;

public final class k_2 {
    public static Double g0(String text) { return kotlin.text.StringsKt.toDoubleOrNull(text); }

    public static Float h0(String text) { return kotlin.text.StringsKt.toFloatOrNull(text); }
}
