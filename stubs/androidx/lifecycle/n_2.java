// Adapter: androidx.lifecycle.n_2 is androidx.lifecycle.Lifecycle.Event (the constants the code reads).
package androidx.lifecycle;

public final class n_2 {
    public static final Lifecycle.Event ON_START = Lifecycle.Event.ON_START;
    public static final Lifecycle.Event ON_STOP = Lifecycle.Event.ON_STOP;

    private n_2() {
    }

    public static Lifecycle.Event[] values() {
        return Lifecycle.Event.values();
    }
}
