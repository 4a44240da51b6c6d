package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sets the width and the stop width to the tile's width on the board, then sets the at-stop state to
 * true.
 */
public final class SizeUpdater implements Function1 {
    public final long packedSize;
    public final u0.MutableState tileState;
    public final u0.MutableState widthState;
    public final u0.MutableState stopWidthState;
    public final u0.MutableState atStopState;

    public SizeUpdater(long packedSize, u0.MutableState tileState, u0.MutableState widthState, u0.MutableState stopWidthState, u0.MutableState atStopState) {
        this.packedSize = packedSize;
        this.tileState = tileState;
        this.widthState = widthState;
        this.stopWidthState = stopWidthState;
        this.atStopState = atStopState;
    }

    @Override
    public final Object invoke(Object offsetArg) {
        m1.Offset offset = (m1.Offset)offsetArg;
        // The upper 32 bits of the packed size hold the width
        float size = (float) (((DashboardTile)tileState.getValue()).width * (int) (packedSize >> 32));
        widthState.setValue((Float)size);
        stopWidthState.setValue((Float)size);
        atStopState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
