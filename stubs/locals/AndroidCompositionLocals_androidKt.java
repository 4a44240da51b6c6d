// Adapter: Compose UI's AndroidCompositionLocals (LocalContext) under the code's name.
package locals;

public final class AndroidCompositionLocals_androidKt {
    public static final Locals localContext = new Locals(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
}
