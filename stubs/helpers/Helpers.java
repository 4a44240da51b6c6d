// Adapter: helpers.Helpers = code the compiler outlined: string concatenations (wrapInt, joinInts) and the
// runtime composer's endReplaceGroup + startReplaceGroup + rememberedValue (endGroupAndRemember).
package helpers;

public final class Helpers {
    public static String wrapInt(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String joinInts(int first, int second, String prefix, String infix) {
        return prefix + first + infix + second;
    }

    public static Object endGroupAndRemember(runtime.Composer composer, boolean isNode, int key) {
        composer.end(isNode);
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }
}
