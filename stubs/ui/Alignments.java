// Adapter: ui.Alignments = Alignment.Companion's one-axis alignments (as g1.c_2).
package ui;

public final class Alignments {
    public static final g1.g_2 top = g1.c_2.o, centerVertically = g1.c_2.p;
    public static final g1.f_2 start = g1.c_2.r;
}
