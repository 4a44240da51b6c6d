// Adapter: core.Pair is kotlin.Pair, the same type as r5.h_2 and basics.Pair.
package core;

public class Pair extends basics.Pair {
    public Pair(Object first, Object second) { super(first, second); }
}
