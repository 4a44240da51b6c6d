// Adapter: bounds.BoundsErrors is androidx.collection's bounds failure (an IndexOutOfBoundsException
// with the given message).
package bounds;

public final class BoundsErrors {
    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
