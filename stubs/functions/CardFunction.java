// Adapter: functions.CardFunction is kotlin.jvm.functions.Function3.
package functions;

public interface CardFunction<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
}
