// Adapter: preconditions.Preconditions.throwIllegalArgument = the IllegalArgumentException that Compose layout
// throws for a bad weight (as f0.a_2.a).
package preconditions;

public final class Preconditions {
    public static void throwIllegalArgument(String message) {
        f0.a_2.a(message);
    }
}
