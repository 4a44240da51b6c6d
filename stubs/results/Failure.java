// Adapter: results.Failure is kotlin.Result.Failure, the same type as r5.j_2.
package results;

public final class Failure extends core.Failure {
    public Failure(Throwable exception) { super(exception); }
}
