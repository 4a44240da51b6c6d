// Adapter: r5.j_2 is kotlin.Result.Failure. That class is final, so the code's failures are this class: all the
// Failure names (base, stdlib, core, results) extend it, and the code makes results.Failure, so one failure object
// answers instanceof under every name.
package r5;

public class j_2 implements java.io.Serializable {
    public final Throwable exception;

    public j_2(Throwable exception) { this.exception = exception; }
}
