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

    public static int mixFloat(float value, int hash, int factor) {
        return (hash + Float.hashCode(value)) * factor;
    }
}
