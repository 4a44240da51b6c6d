// Adapter: ui.Alignment = the alignments LapUtilsKt names: columnAlignment = CenterHorizontally,
// imageAlignment = Center (Image's default).
package ui;

public final class Alignment {
    public static final g1.f_2 columnAlignment = g1.c_2.s;
    public static final AlignmentValue imageAlignment = new AlignmentValue(androidx.compose.ui.Alignment.Companion.getCenter());
}
