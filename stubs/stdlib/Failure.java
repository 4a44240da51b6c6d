// Adapter: stdlib.Failure is kotlin.Result.Failure, the same type as r5.j_2.
package stdlib;

public class Failure extends base.Failure {
    public Failure(Throwable exception) { super(exception); }
}
