// Adapter: layout.Arrangements = Arrangement (start, top) as e0.h_2.
package layout;

public final class Arrangements {
    public static final HorizontalArrangement start = (HorizontalArrangement) e0.h_2.a;
    public static final VerticalArrangement top = (VerticalArrangement) e0.h_2.c;
}
