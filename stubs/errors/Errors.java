// Adapter: errors.Errors.throwIllegalState = Compose's InlineClassHelper throwIllegalStateException (as
// checks.InlineErrors).
package errors;

public final class Errors {
    public static void throwIllegalState(String message) {
        checks.InlineErrors.throwIllegalState(message);
    }
}
