// Adapter: basics.Pair is kotlin.Pair, the same type as r5.h_2 (first, second).
package basics;

public class Pair extends r5.h_2 {
    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) { super(first, second); this.first = first; this.second = second; }
}
