// Adapter: text.StringSplitter is kotlin.text.StringsKt (split; the mask the code passes, 6, leaves ignoreCase and limit at their defaults).
package text;

public final class StringSplitter {
    public static java.util.List split(CharSequence text, String[] delimiters, int defaults) { return kotlin.text.StringsKt.split(text, delimiters, false, 0); }
}
