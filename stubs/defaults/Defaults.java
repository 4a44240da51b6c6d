// Adapter: defaults.Defaults.DEFAULT = TextToolbarStatus.Hidden, the text toolbar's first status (AndroidTextToolbar,
// merged into AppearanceManager).
package defaults;

public final class Defaults {
    public static final androidx.compose.ui.platform.TextToolbarStatus DEFAULT = androidx.compose.ui.platform.TextToolbarStatus.Hidden;
}
