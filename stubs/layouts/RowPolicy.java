// Adapter: layouts.RowPolicy = the row MeasurePolicy; e0.y0_2 is one.
package layouts;

public interface RowPolicy extends androidx.compose.ui.layout.MeasurePolicy {
}
