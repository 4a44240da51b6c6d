// Adapter: strings.KeyStrings.join is Kotlin's string concatenation as R8 outlined it (a + b).
package strings;

public final class KeyStrings {
    public static String join(String a, String b) {
        return a + b;
    }
}
