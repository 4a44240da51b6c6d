// Adapter: core.BoardConfig is kotlin.Pair (a chart point: x first, y second), the same type as core.Pair and r5.h_2.
package core;

public class BoardConfig extends Pair {
    public final Object x;
    public final Object y;

    public BoardConfig(Object x, Object y) { super(x, y); this.x = x; this.y = y; }
}
