// Adapter: ui.AlignmentValue = androidx.compose.ui.Alignment (two-axis), handing on to the real one.
package ui;

public final class AlignmentValue {
    public final androidx.compose.ui.Alignment real;

    public AlignmentValue(androidx.compose.ui.Alignment real) { this.real = real; }
}
