package app.glance.appwidget;

/**
 * Steps of the data classes' hashCode (add the field's hash, then multiply), shared by their callers,
 * and string concatenations and a composer step.
 */
public final class HashUtils {
    private HashUtils() {
    }

    public static int mixString(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }

    public static int mixDouble(int hash, int factor, double value) {
        return (hash + Double.hashCode(value)) * factor;
    }

    public static int mixInt(int value, int hash, int factor) {
        return (hash + value) * factor;
    }

    public static int mixFloat(float value, int hash, int factor) {
        return (hash + Float.hashCode(value)) * factor;
    }

    // String concatenations and a composer step, shared the same way.

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String join(String first, String second) {
        return concat(first, second);
    }

    public static String prefixNumber(int number, String prefix) {
        return prefix + number;
    }

    /** Closes the open replace group, opens the next one under key, and reads its remembered value. */
    public static Object nextGroupValue(runtime.Composer composer, boolean isNode, int key) {
        composer.end(isNode);
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }

    public static String join3(String first, String second, String third) {
        return concatStrings(first, second, third);
    }

    // ---- start: three strings joined.
    public static String concatStrings(String first, String second, String third) {
        return first + second + third;
    }

    // ---- widget: a number between two strings.
    public static String surround(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
