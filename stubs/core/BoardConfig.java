// Adapter: core.BoardConfig = kotlin.Pair as a chart point (x = first, y = second); every pair of the code
// (r5.h_2) is one.
package core;

public abstract class BoardConfig {
    public final Object x;
    public final Object y;

    protected BoardConfig(Object first, Object second) {
        x = first;
        y = second;
    }
}
