package app.dashboard;

/** Something a DisposableEffect lets go of when it leaves the composition. */
public interface DisposeTarget {
    void dispose();
}
