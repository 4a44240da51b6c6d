/*
 * Holds one c1.d_2 value, built once during class initialization from
 * PlaceholderContent.EMPTY_SLOT.
 */
package app.dashboard;

public abstract class CardDefaults {
    public static final c1.d_2 cardTheme;

    static {
        PlaceholderContent emptySlot = PlaceholderContent.EMPTY_SLOT;
        cardTheme = new c1.d_2(-877754001, false, emptySlot);
    }
}
