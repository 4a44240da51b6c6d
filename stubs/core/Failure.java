// Adapter: core.Failure is kotlin.Result.Failure, the same type as r5.j_2.
package core;

public class Failure extends stdlib.Failure {
    public Failure(Throwable exception) { super(exception); }
}
