// Adapter: owners.Owner = androidx.lifecycle.LifecycleOwner (the value of LocalLifecycleOwner, locals.Locals.localOwner).
package owners;

public interface Owner extends androidx.lifecycle.LifecycleOwner {
}
