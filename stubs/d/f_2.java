// Adapter: d.f_2 = androidx.activity.compose.ManagedActivityResultLauncher (ActivityResultLauncher), holding the
// real launcher (e0 = launch).
package d;

public final class f_2 {
    public final androidx.activity.result.ActivityResultLauncher real;

    public f_2(androidx.activity.result.ActivityResultLauncher real) { this.real = real; }

    public void e0(Object input) { real.launch(input); }
}
