// Adapter: f0.a_2.a = the IllegalArgumentException that Compose layout throws for a bad weight.
package f0;

public final class a_2 {
    public static void a(String message) {
        throw new IllegalArgumentException(message);
    }
}
