package d;

/** What a DisposableEffect hands back (kind 8: the effect's DisposeTarget is let go of on dispose). */
public final class b_2 implements androidx.compose.runtime.DisposableEffectResult {
    public final int kind;
    public final Object target;

    public b_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void dispose() {
        ((app.dashboard.DisposeTarget) this.target).dispose();
    }
}
