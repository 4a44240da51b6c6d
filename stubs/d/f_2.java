// Adapter: d.f_2 is activity-compose's ManagedActivityResultLauncher (a final class, so wrapped; one wrapper
// per real launcher, made by b1_2.S): e0 = launch(input).
package d;

public class f_2 {
    public final androidx.activity.compose.ManagedActivityResultLauncher<Object, Object> real;

    protected f_2(androidx.activity.compose.ManagedActivityResultLauncher<Object, Object> real) {
        this.real = real;
    }

    public final void e0(Object input) {
        real.launch(input, null);
    }
}
