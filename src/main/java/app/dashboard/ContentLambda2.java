package app.dashboard;

import functions.Function0;
import functions.Function2;
import runtime.ChangedFlags;
import runtime.Composer;
import app.adapter.AdapterUtils;
import kotlin.Unit;

/**
 * Renders AdapterScreen with the captured view model, palette, enabled flag and click handler.
 */
public final class ContentLambda2 implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final CarViewModel context;
    public final Palette state;

    /**
     * The changed argument is not stored. invoke always passes the fixed value from
     * ChangedFlags.v(25095) instead.
     */
    public ContentLambda2(CarViewModel diagnosticsViewModel, Palette palette, boolean enabled, Function0 onClick, int changed) {
        this.context = diagnosticsViewModel;
        this.state = palette;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int v = ChangedFlags.v(25095);
        AdapterUtils.AdapterScreen(this.context, this.state, this.enabled, this.onClick, composer, v);
        return Unit.INSTANCE;
    }
}
