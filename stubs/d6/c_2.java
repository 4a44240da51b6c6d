// Adapter: d6.c_2 is kotlin.jvm.functions.Function1, its invoke named f.
// It is also functions.Function1 (the same type under that name: BleScanner casts queued operations to it).
package d6;

public interface c_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R>, r5.c_2<R>, functions.Function1<P1, R> {
    R f(P1 p1);

    @Override
    default R invoke(P1 p1) { return f(p1); }
}
