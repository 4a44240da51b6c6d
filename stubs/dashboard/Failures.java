// Adapter: dashboard.Failures is kotlin.ResultKt (createFailure).
package dashboard;

public final class Failures {
    public static Object createFailure(Throwable exception) { return new results.Failure(exception); }
}
