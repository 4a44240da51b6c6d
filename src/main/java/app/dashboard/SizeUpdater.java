package app.dashboard;

import kotlin.Unit;

/**
 * Writes the same value to width and height, so the result is always square, then sets the visible
 * state to true.
 */
public final class SizeUpdater implements d6.Function1 {
    public final long packedSize;
    public final u0.MutableState metricsState;
    public final u0.MutableState widthState;
    public final u0.MutableState heightState;
    public final u0.MutableState visibleState;

    public SizeUpdater(long packedSize, u0.MutableState baseSizeState, u0.MutableState widthState, u0.MutableState heightState, u0.MutableState visibleState) {
        this.packedSize = packedSize;
        this.metricsState = baseSizeState;
        this.widthState = widthState;
        this.heightState = heightState;
        this.visibleState = visibleState;
    }

    @Override
    public final Object f(Object offsetArg) {
        m1.Offset offset = (m1.Offset)offsetArg;
        // The upper 32 bits of the packed size hold the width
        float size = (float) (((DashboardTile)metricsState.getValue()).width * (int) (packedSize >> 32));
        widthState.setValue((Float)size);
        heightState.setValue((Float)size);
        visibleState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
