/*
 * Maps any index to one color derived from the palette's muted color and a factor fixed by mode:
 * 0.3 for mode 0 and 0.55 for every other mode, wrapped in a new n1.q.
 */
package app.dashboard;

import kotlin.jvm.functions.Function1;

public final class AlphaTintProvider implements Function1 {
    public final int mode;
    public final Palette palette;

    public AlphaTintProvider(Palette palette, int mode) {
        this.mode = mode;
        this.palette = palette;
    }

    @Override
    public final Object invoke(Object index) {
        // The index is unboxed and must be a Number, but the factor comes from mode alone.
        switch (this.mode) {
            case 0: {
                ((Number) index).intValue();
                long color = n1.q.b(0.3f, this.palette.muted);
                return new n1.q(color);
            }
            // Any mode other than 0 lands here, negative values included.
            default: {
                ((Number) index).intValue();
                long color = n1.q.b(0.55f, this.palette.muted);
                return new n1.q(color);
            }
        }
    }
}
