// Adapter: functions.PairFunction is kotlin.jvm.functions.Function2, the same type as functions.Function2.
package functions;

public interface PairFunction<P1, P2, R> extends Function2<P1, P2, R> {
}
