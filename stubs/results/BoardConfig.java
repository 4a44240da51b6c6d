// Adapter: results.BoardConfig = kotlin.Pair as the code's pairs are (r5.h_2), as mapOf(vararg pairs) copies them.
package results;

public class BoardConfig extends r5.h_2 {
    public BoardConfig(Object first, Object second) { super(first, second); }
}
