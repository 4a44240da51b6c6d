// Adapter: d6.Function1 is kotlin.jvm.functions.Function1, the same type as d6.c_2.
package d6;

public interface Function1<P1, R> extends c_2<P1, R> {
}
