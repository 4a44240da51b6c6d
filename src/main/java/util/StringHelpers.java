package util;

/** A hashCode step (add the field's hash, then multiply) and a join. */
public final class StringHelpers {
    private StringHelpers() {
    }

    public static int combineHash(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
