// Adapter: ui.Modifier = androidx.compose.ui.Modifier under a readable name; the wrapper g1.p_2 is one.
package ui;

public interface Modifier extends androidx.compose.ui.Modifier {
}
