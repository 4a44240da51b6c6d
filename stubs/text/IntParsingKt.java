// Adapter: text.IntParsingKt is kotlin.text.StringsKt (contains).
package text;

public final class IntParsingKt {
    public static boolean contains(CharSequence text, CharSequence other) { return kotlin.text.StringsKt.contains(text, other, false); }
}
