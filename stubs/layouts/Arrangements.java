// Adapter: layouts.Arrangements = Arrangement (start, top) as e0.h_2.
package layouts;

public final class Arrangements {
    public static final HorizontalArrangement start = (HorizontalArrangement) e0.h_2.a;
    public static final e0.b_2 top = e0.h_2.c;
}
