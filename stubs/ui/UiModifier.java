// Adapter: ui.UiModifier = androidx.compose.ui.Modifier under a readable name; the wrapper g1.p_2 is one.
package ui;

public interface UiModifier extends androidx.compose.ui.Modifier {
}
