// Adapter: text.FontWeightAdjustments = compose ui-text's FontWeightAdjustmentHelperApi31 (read = fontWeightAdjustment).
package text;

public final class FontWeightAdjustments {
    public static final FontWeightAdjustments INSTANCE = new FontWeightAdjustments();

    public int read(android.content.Context context) {
        return androidx.compose.ui.text.font.FontWeightAdjustmentHelperApi31.INSTANCE.fontWeightAdjustment(context);
    }
}
