// Adapter: layout.RowPolicy = the row MeasurePolicy; e0.y0_2 is one.
package layout;

public interface RowPolicy extends androidx.compose.ui.layout.MeasurePolicy {
}
