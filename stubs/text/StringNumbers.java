// Adapter: text.StringNumbers is kotlin.text.StringsKt (toIntOrNull).
package text;

public final class StringNumbers {
    public static Integer toIntOrNull(String text) { return kotlin.text.StringsKt.toIntOrNull(text); }
}
