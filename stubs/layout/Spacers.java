// Adapter: layout.Spacers.spacer = foundation-layout Spacer(modifier) (as e0.a_2.d).
package layout;

public final class Spacers {
    public static void spacer(androidx.compose.ui.Modifier modifier, Object composer) { e0.a_2.d(modifier, composer); }
}
