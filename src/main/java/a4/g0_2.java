package a4;

/**
 * Steps that R8 outlined here from the app's data classes and texts: a hashCode step (add the
 * field's hash, then multiply), string joins, and h: close a remember group and open the next one,
 * giving what it remembers.
 */
public final class g0_2 {
    private g0_2() {
    }

    public static int a(float value, int hash, int factor) {
        return (hash + Float.hashCode(value)) * factor;
    }

    public static int b(int hash, int factor, double value) {
        return (hash + Double.hashCode(value)) * factor;
    }

    public static int e(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }

    public static int w(int value, int hash, int factor) {
        return (hash + value) * factor;
    }

    public static String j(int value, String prefix) {
        return prefix + value;
    }

    public static String k(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String l(String first, String second) {
        return first + second;
    }

    public static String m(String first, String second, String third) {
        return first + second + third;
    }

    public static String x(String first, String second) {
        return first + second;
    }

    public static Object h(u0.Composer composer, boolean changed, int key) {
        composer.q(changed);
        composer.T(key);
        return composer.I();
    }
}
