// Adapter: base.ValuePair is kotlin.Pair, the same type as r5.h_2 (rawValue first, value second).
package base;

public class ValuePair extends core.Pair {
    public final Object rawValue;
    public final Object value;

    public ValuePair(Object first, Object second) { super(first, second); rawValue = first; value = second; }
}
