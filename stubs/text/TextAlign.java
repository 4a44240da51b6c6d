// Adapter: text.TextAlign is, by the slot the code passes it in (material.Button.render's fontWeight, which the
// call's $changed and $default masks mark as given), a FontWeight (as s2.l_2): Center = FontWeight.Bold.
package text;

public final class TextAlign extends s2.l_2 {
    public static final TextAlign Center = new TextAlign();

    private TextAlign() { super(androidx.compose.ui.text.font.FontWeight.Companion.getBold()); }
}
