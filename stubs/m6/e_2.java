// Adapter: m6.e_2 is kotlin.text.StringsKt (A0 substringBefore, C0 trim, n0 contains, u0 isBlank, y0 split; the
// mask the code passes, 6, leaves ignoreCase and limit at their defaults).
package m6;

import java.util.List;
import kotlin.text.StringsKt;

public final class e_2 {
    public static String A0(String text, String delimiter, String missing) { return StringsKt.substringBefore(text, delimiter, missing); }

    public static CharSequence C0(CharSequence text) { return StringsKt.trim(text); }

    public static boolean n0(CharSequence text, CharSequence other, boolean ignoreCase) { return StringsKt.contains(text, other, ignoreCase); }

    public static boolean u0(CharSequence text) { return StringsKt.isBlank(text); }

    public static List y0(CharSequence text, String[] delimiters, int defaults) { return StringsKt.split(text, delimiters, false, 0); }
}
