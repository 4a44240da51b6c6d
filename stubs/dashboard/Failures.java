// Adapter: dashboard.Failures is kotlin.ResultKt (createFailure). The failure it makes is the code's Failure
// object (results.Failure, see r5.j_2), which the code's instanceof tests under every Failure name accept.
package dashboard;

public final class Failures {
    public static Object createFailure(Throwable exception) { return new results.Failure(exception); }
}
