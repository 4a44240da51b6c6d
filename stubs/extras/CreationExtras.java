// Adapter: extras.CreationExtras is androidx.lifecycle.viewmodel.CreationExtras.
package extras;

public abstract class CreationExtras extends androidx.lifecycle.viewmodel.CreationExtras {
}
