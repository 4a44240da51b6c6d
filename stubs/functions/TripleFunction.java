// Adapter: functions.TripleFunction is kotlin.jvm.functions.Function3, the same type as functions.CardFunction.
package functions;

public interface TripleFunction<P1, P2, P3, R> extends CardFunction<P1, P2, P3, R> {
}
