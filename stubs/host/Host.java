// Adapter: host.Host = android.view.View, the view that Compose's text toolbar (AndroidTextToolbar, merged into
// AppearanceManager with its menu-item helpers) is shown over.
package host;

public abstract class Host extends android.view.View {
    protected Host(android.content.Context context) { super(context); }
}
