// Adapter: navigation.NavOwner is androidx.savedstate.SavedStateRegistryOwner.
package navigation;

public interface NavOwner extends androidx.savedstate.SavedStateRegistryOwner {
}
