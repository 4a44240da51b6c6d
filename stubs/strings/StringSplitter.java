// Adapter: strings.StringSplitter is kotlin.text.StringsKt (reset is requireNonNegativeLimit, the check a regex
// split makes first).
package strings;

public final class StringSplitter {
    public static void reset(int limit) { kotlin.text.StringsKt.requireNonNegativeLimit(limit); }
}
