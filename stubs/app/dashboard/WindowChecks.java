// Adapter: app.dashboard.WindowChecks is kotlin.collections.SlidingWindowKt (checkWindowSizeStep, as chunked calls it).
package app.dashboard;

public final class WindowChecks {
    public static void requireSizeAndStep(int size, int step) { kotlin.collections.SlidingWindowKt.checkWindowSizeStep(size, step); }
}
