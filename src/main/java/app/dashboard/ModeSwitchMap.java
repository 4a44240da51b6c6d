package app.dashboard;

/**
 * Ordinal lookup table for switches over {@link FilterMode}.
 */
public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$app$dashboard$Mode;

    static {
        // Indexed by FilterMode ordinal: ordinal 2 maps to case 1, ordinal 1 to case 2, others stay 0.
        int[] ordinals = new int[FilterMode.values().length];
        try {
            ordinals[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$dashboard$Mode = ordinals;
    }
}
