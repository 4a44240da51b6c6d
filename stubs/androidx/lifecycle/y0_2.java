// Adapter: androidx.lifecycle.y0_2 is androidx.lifecycle.ViewModelStore.
package androidx.lifecycle;

public class y0_2 extends ViewModelStore {
}
