// Adapter: owner.ProviderOwner is androidx.lifecycle.ViewModelProvider.Factory (the factory a
// ViewModelProvider is built with, beside its store and default extras).
package owner;

public interface ProviderOwner extends androidx.lifecycle.ViewModelProvider.Factory {
}
