// Adapter: r5.c_2 is kotlin.Function, the supertype of the d6 function types.
package r5;

public interface c_2<R> extends kotlin.Function<R> {
}
