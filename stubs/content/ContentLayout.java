// Adapter: content.ContentLayout.defaultParams is androidx.activity.compose's
// DefaultActivityContentLayoutParams (private there; the same wrap-content params).
package content;

import android.view.ViewGroup;

public final class ContentLayout {
    public static final ViewGroup.LayoutParams defaultParams =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    private ContentLayout() {
    }
}
