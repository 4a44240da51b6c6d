// Adapter: m6.l_2 is kotlin.text.StringsKt (k0 replace, l0 startsWith, m0 toIntOrNull).
package m6;

import kotlin.text.StringsKt;

public final class l_2 {
    public static String k0(String text, String oldValue, String newValue) { return StringsKt.replace(text, oldValue, newValue, false); }

    public static boolean l0(String text, String prefix) { return StringsKt.startsWith(text, prefix, false); }

    public static Integer m0(String text) { return StringsKt.toIntOrNull(text); }
}
