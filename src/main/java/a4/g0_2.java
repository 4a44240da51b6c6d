package a4;

import app.glance.appwidget.HashUtils;

/**
 * Steps that R8 outlined here from the app's data classes and texts: a hashCode step (add the
 * field's hash, then multiply), string joins, and h: close a remember group and open the next one,
 * giving what it remembers. The same outlined class as app.glance.appwidget.HashUtils, whose bodies these hand on to.
 */
public final class g0_2 {
    private g0_2() {
    }

    public static int a(float value, int hash, int factor) {
        return HashUtils.mixFloat(value, hash, factor);
    }

    public static int b(int hash, int factor, double value) {
        return HashUtils.mixDouble(hash, factor, value);
    }

    public static int e(int hash, int factor, String value) {
        return HashUtils.mixString(hash, factor, value);
    }

    public static int w(int value, int hash, int factor) {
        return HashUtils.mixInt(value, hash, factor);
    }

    public static String j(int value, String prefix) {
        return HashUtils.prefixNumber(value, prefix);
    }

    public static String k(int value, String prefix, String suffix) {
        return HashUtils.surround(value, prefix, suffix);
    }

    public static String l(String first, String second) {
        return HashUtils.concat(first, second);
    }

    public static String m(String first, String second, String third) {
        return HashUtils.concatStrings(first, second, third);
    }

    public static String x(String first, String second) {
        return HashUtils.concat(first, second);
    }

    public static Object h(u0.Composer composer, boolean changed, int key) {
        return HashUtils.nextGroupValue(composer, changed, key);
    }
}
