// Adapter: r5.m_2 is kotlin.Triple (f first, g second, h third). kotlin.Triple is final, so the code's triples are
// this class (tuples.Trio extends it); equality, hash and text are kotlin.Triple's.
package r5;

public class m_2 {
    public final Object f;
    public final Object g;
    public final Object h;

    public m_2(Object first, Object second, Object third) { f = first; g = second; h = third; }

    public final kotlin.Triple<Object, Object, Object> real() { return new kotlin.Triple<>(f, g, h); }

    @Override public boolean equals(Object o) { return o instanceof m_2 && real().equals(((m_2) o).real()); }

    @Override public int hashCode() { return real().hashCode(); }

    @Override public String toString() { return real().toString(); }
}
