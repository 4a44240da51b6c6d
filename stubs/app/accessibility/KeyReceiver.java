// Adapter: app.accessibility.KeyReceiver = Compose's SemanticsPropertyReceiver under the code's name; put = set (of an
// AccessibilityKey).
package app.accessibility;

public interface KeyReceiver extends androidx.compose.ui.semantics.SemanticsPropertyReceiver {
    void put(Object key, Object value);
}
