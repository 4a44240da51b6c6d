// Adapter: strings.DoubleParsing is kotlin.text.StringsKt (toDoubleOrNull).
package strings;

public final class DoubleParsing {
    public static Double toDoubleOrNull(String text) { return kotlin.text.StringsKt.toDoubleOrNull(text); }
}
