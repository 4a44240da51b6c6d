// Adapter: entries.Entry = kotlin.Pair as the code's pairs are (r5.h_2), the element of mapOf(vararg pairs).
package entries;

public class Entry extends r5.h_2 {
    public Entry(Object first, Object second) { super(first, second); }
}
