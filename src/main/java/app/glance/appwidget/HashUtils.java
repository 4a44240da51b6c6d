package app.glance.appwidget;

/**
 * Steps of the data classes' hashCode that R8 outlined here: add the field's hash, then multiply.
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

    // ---- widget: a number between two strings, outlined here by R8.
    public static String surround(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
