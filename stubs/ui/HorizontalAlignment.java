// Adapter: ui.HorizontalAlignment = Alignment.Horizontal; the wrapper g1.f_2 is one.
package ui;

public interface HorizontalAlignment extends androidx.compose.ui.Alignment.Horizontal {
}
