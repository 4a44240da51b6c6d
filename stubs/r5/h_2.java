// Adapter: r5.h_2 is kotlin.Pair (f first, g second). kotlin.Pair is final, so the code's pairs are this class
// (basics.Pair, core.Pair and base.ValuePair extend it; it is a core.BoardConfig, a chart point); equality,
// hash and text are kotlin.Pair's.
package r5;

public class h_2 extends core.BoardConfig {
    public final Object f;
    public final Object g;

    public h_2(Object first, Object second) { super(first, second); f = first; g = second; }

    public final kotlin.Pair<Object, Object> real() { return new kotlin.Pair<>(f, g); }

    @Override public boolean equals(Object o) { return o instanceof h_2 && real().equals(((h_2) o).real()); }

    @Override public int hashCode() { return real().hashCode(); }

    @Override public String toString() { return real().toString(); }
}
