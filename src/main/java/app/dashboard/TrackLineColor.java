package app.dashboard;

/** A track map line's colour for each segment: 0 the wide track outline, 1 the thin line of the lap. */
public final class TrackLineColor implements d6.c_2 {
    public final Palette palette;
    public final int kind;

    public TrackLineColor(Palette palette, int kind) {
        this.palette = palette;
        this.kind = kind;
    }

    @Override
    public final Object f(Object segment) {
        return new n1.q(kind == 0 ? palette.raisedSurface : palette.textDim);
    }
}
