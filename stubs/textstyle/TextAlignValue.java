// Adapter: textstyle.TextAlignValue = androidx.compose.ui.text.style.TextAlign, boxed (as z2.k_2).
package textstyle;

public final class TextAlignValue extends z2.k_2 {
    public TextAlignValue(int value) { super(value); }
}
