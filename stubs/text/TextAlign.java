// Adapter: text.TextAlign = androidx.compose.ui.text.style.TextAlign (as z2.k_2): Center.
package text;

public final class TextAlign extends z2.k_2 {
    public static final TextAlign Center = new TextAlign(3);

    private TextAlign(int value) { super(value); }
}
