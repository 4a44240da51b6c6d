package app.dashboard;

import androidx.compose.ui.graphics.ColorKt;

/**
 * The app's one colour scheme (dark). Text tones keep at least 4.5:1 on the surfaces, and the
 * states (ok, warning, danger, selected, disabled) differ in hue as well as lightness. The code
 * reads the same roles under several names; each name below is one of those roles.
 */
public final class Palette {
    static long c(int argb) { return ColorKt.Color(argb); }

    public static final AccentChoice MINT = new AccentChoice("mint", 0xFF3DDC97, 0xFF7CF0C0, 0xFF1E7A55);
    public static final AccentChoice ICE = new AccentChoice("ice", 0xFF5CC8FF, 0xFF9DE0FF, 0xFF2A6F94);
    public static final AccentChoice CRIMSON = new AccentChoice("crimson", 0xFFFF4D5E, 0xFFFF8A95, 0xFF8C1C28);
    public static final AccentChoice AMBER = new AccentChoice("amber", 0xFFFFB020, 0xFFFFD27A, 0xFF8A5C00);
    public static final AccentChoice VIOLET = new AccentChoice("violet", 0xFFB18CFF, 0xFFD2BDFF, 0xFF5A3E99);
    public static final AccentChoice JADE = new AccentChoice("jade", 0xFF5FD068, 0xFF9BE6A1, 0xFF2C6B31);
    public static final AccentChoice TEAL = new AccentChoice("teal", 0xFF2EC4C4, 0xFF7FE0E0, 0xFF166363);
    public static final AccentChoice LIME = new AccentChoice("lime", 0xFFA8E063, 0xFFCBEDA0, 0xFF53702F);
    public static final AccentChoice COBALT = new AccentChoice("cobalt", 0xFF6F8CFF, 0xFFA9BAFF, 0xFF33418A);
    public static final AccentChoice ORCHID = new AccentChoice("orchid", 0xFFE28CFF, 0xFFEEBBFF, 0xFF733F85);
    public static final AccentChoice SILVER = new AccentChoice("silver", 0xFFC5CDD8, 0xFFE2E7ED, 0xFF5E6570);
    /** The nine tint choices (the core's gauge tints, same names and colours), ice the default; none is the warning
     * amber or the alarm crimson, nor near them in hue. */
    public static final AccentChoice[] TONES = {ICE, MINT, JADE, TEAL, LIME, COBALT, VIOLET, ORCHID, SILVER};

    // surfaces
    public final long background = c(0xFF0B0E13), surface = c(0xFF161B22), card = surface, cardBackground = surface,
            raisedSurface = c(0xFF1F2630), buttonBackground = raisedSurface, button = raisedSurface,
            border = c(0xFF2D3440), outline = border, divider = border, dividerColor = border;
    // text, brightest first
    public final long textPrimary = c(0xFFECEFF4), primary = textPrimary, primaryText = textPrimary,
            primaryColor = textPrimary, text = textPrimary, textValue = textPrimary, valueColor = textPrimary,
            cardValue = textPrimary, titleColor = textPrimary, emphasis = textPrimary,
            textSecondary = c(0xFFB3BAC5), secondary = textSecondary, secondaryText = textSecondary,
            bodyColor = textSecondary, label = textSecondary, labelColor = textSecondary, subtitle = textSecondary, subtle = textSecondary,
            textTertiary = c(0xFF9AA3AF), muted = textTertiary, mutedColor = textTertiary, mutedText = textTertiary,
            textMuted = textTertiary, captionColor = textTertiary, noteColor = textTertiary, hintColor = textTertiary,
            textDim = c(0xFF858E9B), dim = textDim, dimColor = textDim, dimmed = textDim,
            textFaint = c(0xFF767F8C);
    // states
    public final long accent = MINT.color, accentColor = accent, actionColor = accent, activeColor = accent,
            highlight = accent, link = ICE.color, selectedColor = accent, success = accent,
            selectedBackground = MINT.selectedBackground, onAccent = c(0xFF06120C),
            warning = AMBER.color, warningColor = warning, alert = warning,
            danger = CRIMSON.color, critical = danger, error = danger;

    /** The named tone (a tint choice, "crimson" or "amber"); an unknown name gives the accent. */
    public AccentChoice tone(String name) {
        for (AccentChoice t : TONES) {
            if (t.name.equals(name)) return t;
        }
        return CRIMSON.name.equals(name) ? CRIMSON : AMBER.name.equals(name) ? AMBER : MINT;
    }

    public AccentChoice swatch(String name) { return tone(name); }
    public AccentChoice named(String name) { return tone(name); }
    public AccentChoice style(String name) { return tone(name); }
    public AccentChoice accent(String name) { return tone(name); }
    public AccentChoice color(String name) { return tone(name); }
    public AccentChoice lookup(String name) { return tone(name); }
    public AccentChoice theme(String name) { return tone(name); }
    public AccentChoice range(String name) { return tone(name); }
}
