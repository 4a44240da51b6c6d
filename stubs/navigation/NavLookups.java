// Adapter: navigation.NavLookups holds the two steps of androidx.savedstate's
// ViewTreeSavedStateRegistryOwner.get walk: a view's parent, and the owner tagged on a view.
package navigation;

import android.view.View;
import kotlin.jvm.functions.Function1;


public final class NavLookups {
    public static final Function1<View, View> parentOf = view -> view.getParent() instanceof View ? (View) view.getParent() : null;
    public static final Function1<View, Object> ownerOf = view -> {
        Object tag = view.getTag(androidx.savedstate.R.id.view_tree_saved_state_registry_owner);
        return tag instanceof androidx.savedstate.SavedStateRegistryOwner ? tag : null;
    };

    private NavLookups() {
    }
}
