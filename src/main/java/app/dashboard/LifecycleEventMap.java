/*
 * Translates lifecycle event ordinals into switch case numbers: ON_START becomes 1, ON_STOP
 * becomes 2, and every other event stays 0. Each store is guarded, so a missing constant leaves
 * its slot at 0 instead of failing class initialisation.
 */
package app.dashboard;

/** Ordinal lookup table for switches over lifecycle events. */
public abstract class LifecycleEventMap {
    public static final int[] $SwitchMap$androidx$lifecycle$n_2;

    static {
        int[] ordinals = new int[androidx.lifecycle.n_2.values().length];
        try {
            ordinals[androidx.lifecycle.n_2.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[androidx.lifecycle.n_2.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$n_2 = ordinals;
    }
}
