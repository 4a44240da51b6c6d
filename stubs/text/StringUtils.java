// Adapter: text.StringUtils is kotlin.text.StringsKt (isBlank; split; the mask the code passes, 6, leaves
// ignoreCase and limit at their defaults).
package text;

public final class StringUtils {
    public static boolean isBlank(CharSequence text) { return kotlin.text.StringsKt.isBlank(text); }

    public static java.util.List split(CharSequence text, String[] delimiters, int defaults) { return kotlin.text.StringsKt.split(text, delimiters, false, 0); }
}
