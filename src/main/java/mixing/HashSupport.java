package mixing;

/**
 * Steps of the data classes' hashCode: add the field's hash, then multiply.
 */
public final class HashSupport {
    private HashSupport() {
    }

    public static int mixBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static int mixLong(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }
}
