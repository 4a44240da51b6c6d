// Adapter: d6.Function2 is kotlin.jvm.functions.Function2, the same type as d6.e_2.
package d6;

public interface Function2<P1, P2, R> extends e_2<P1, P2, R> {
}
