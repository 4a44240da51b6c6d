// Adapter: layouts.ColumnPolicy = the column MeasurePolicy; e0.t_2 is one.
package layouts;

public interface ColumnPolicy extends androidx.compose.ui.layout.MeasurePolicy {
}
