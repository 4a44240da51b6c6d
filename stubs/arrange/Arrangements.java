// Adapter: arrange.Arrangements = Arrangement (start, top) as e0.h_2.
package arrange;

public final class Arrangements {
    public static final VerticalArrangement top = (VerticalArrangement) e0.h_2.c;
}
