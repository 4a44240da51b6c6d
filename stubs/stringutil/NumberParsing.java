// Adapter: stringutil.NumberParsing is kotlin.text.StringsKt (toDoubleOrNull).
package stringutil;

public final class NumberParsing {
    public static Double toDoubleOrNull(String text) { return kotlin.text.StringsKt.toDoubleOrNull(text); }
}
