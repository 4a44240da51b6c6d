// Adapter: d6.Function0 is kotlin.jvm.functions.Function0, the same type as d6.a_2 (which extends it, so that
// the code's casts to Function0 take every a_2); its invoke named a, and a functions.Action like a_2.
package d6;

public interface Function0<R> extends functions.Action<R>, r5.c_2<R> {
    R a();

    @Override
    default R invoke() { return a(); }
}
