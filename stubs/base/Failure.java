// Adapter: base.Failure is kotlin.Result.Failure, the same type as r5.j_2.
package base;

public class Failure extends r5.j_2 {
    public Failure(Throwable exception) { super(exception); }
}
