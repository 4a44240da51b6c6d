// Adapter: checks.Preconditions.fail = the IllegalArgumentException that Compose layout throws for a bad
// weight (as f0.a_2.a).
package checks;

public final class Preconditions {
    public static void fail(String message) {
        f0.a_2.a(message);
    }
}
