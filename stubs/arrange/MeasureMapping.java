// Adapter: arrange.MeasureMapping = the column MeasurePolicy; e0.t_2 is one.
package arrange;

public interface MeasureMapping extends androidx.compose.ui.layout.MeasurePolicy {
}
