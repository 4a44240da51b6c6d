// Adapter: platform.ComposeHostView is androidx.compose.ui.platform.ComposeView (final in the library,
// so this view holds one and hands its calls on).
package platform;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.compose.runtime.CompositionContext;
import androidx.compose.ui.platform.ComposeView;

import kotlin.jvm.functions.Function2;

public class ComposeHostView extends FrameLayout {
    public final ComposeView view;

    public ComposeHostView(Context context) {
        super(context);
        view = new ComposeView(context);
        addView(view);
    }

    public final void setParentCompositionContext(CompositionContext parent) {
        view.setParentCompositionContext(parent);
    }

    @SuppressWarnings("unchecked")
    public final void setContent(Function2 content) {
        view.setContent(content);
    }
}
