package app.dashboard;

import kotlin.jvm.functions.Function1;

/** A track map line's colour for each segment: 0 the wide track outline, 1 the thin line of the lap. */
public final class TrackLineColor implements Function1 {
    public final Palette palette;
    public final int kind;

    public TrackLineColor(Palette palette, int kind) {
        this.palette = palette;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object segment) {
        return new n1.q(kind == 0 ? palette.raisedSurface : palette.textDim);
    }
}
