// Adapter: strings.IntParsing is kotlin.text.StringsKt (toIntOrNull).
package strings;

public final class IntParsing {
    public static Integer toIntOrNull(String text) { return kotlin.text.StringsKt.toIntOrNull(text); }
}
