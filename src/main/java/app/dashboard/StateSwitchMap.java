package app.dashboard;

/** Ordinal lookup table for switches over {@link Screen}. */
public abstract class StateSwitchMap {
    public static final int[] $SwitchMap$app$dashboard$ScreenState;

    static {
        // Slots 0 to 3 are filled by fixed index with 1 to 4, not through ordinals. Screen
        // needs at least four constants, or ArrayIndexOutOfBoundsException escapes the
        // NoSuchFieldError guard.
        int[] switchMap = new int[Screen.values().length];
        try {
            switchMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$dashboard$ScreenState = switchMap;
    }
}
