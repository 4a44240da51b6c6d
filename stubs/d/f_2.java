// Adapter: d.f_2 = androidx.activity.compose.ManagedActivityResultLauncher (ActivityResultLauncher), holding the
// real launcher (e0 = launch); results.ResultLauncher is the same wrapper under RunUi's name.
package d;

public class f_2 {
    public final androidx.activity.result.ActivityResultLauncher real;

    public f_2(androidx.activity.result.ActivityResultLauncher real) { this.real = real; }

    public void e0(Object input) { real.launch(input); }
}
