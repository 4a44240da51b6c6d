// Adapter: ui.VerticalAlignment = Alignment.Vertical; the wrapper g1.g_2 is one.
package ui;

public interface VerticalAlignment extends androidx.compose.ui.Alignment.Vertical {
}
