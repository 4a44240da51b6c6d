// Adapter: tuples.Trio is kotlin.Triple, the same type as r5.m_2 (first, second, third).
package tuples;

public final class Trio extends r5.m_2 {
    public final Object first;
    public final Object second;
    public final Object third;

    public Trio(Object first, Object second, Object third) { super(first, second, third); this.first = first; this.second = second; this.third = third; }
}
