package util;

/** A join of three strings. */
public final class Concat {
    private Concat() {
    }

    public static String join(String first, String second, String third) {
        return app.glance.appwidget.HashUtils.concatStrings(first, second, third);
    }
}
