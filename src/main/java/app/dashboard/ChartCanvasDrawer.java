/*
 * Paints one chart on a canvas. Values between minY and maxY map onto the canvas height, with
 * larger values drawn higher, and point x values map onto the width starting from the first
 * point's x. When a channel is given, its critical and warning levels are drawn first as
 * full-width horizontal lines, each only when it lies inside the range. The points are then
 * stroked as one connected path in the accent colour picked by the stored tint preference.
 */
package app.dashboard;

import com.fenmelix.rpmlive.Native;
import java.util.List;
import graphics.PathFactory;
import graphics.PathWrapper;
import drawing.DrawScope;
import drawing.StrokeStyle;
import core.BoardConfig;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

// Draw lambda for the chart canvas: threshold lines for the channel, then the value trace.
public final class ChartCanvasDrawer implements Function1 {
    public final double maxY;

    public final double minY;

    public final List points;

    public final Channel channel;

    public final Palette palette;

    public ChartCanvasDrawer(
            double maxY,
            double minY,
            List points,
            Channel channel,
            Palette palette,
            CarViewModel vm) {
        this.maxY = maxY;
        this.minY = minY;
        this.points = points;
        this.channel = channel;
        this.palette = palette;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        DrawScope scope = (DrawScope) scopeArg;
        Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
        double max = this.maxY;
        double min = this.minY;
        double span = max - min;
        // Floors the value range so that equal minY and maxY cannot cause a division by zero.
        if (span < 0.0001) {
            span = 0.0001;
        }
        // CollectionsKt.first throws on an empty list, so points must hold at least one entry. The
        // first point's x becomes the left edge.
        double first = ((Number) ((BoardConfig) CollectionsKt.first(this.points)).x).doubleValue();
        double last = 0 - first;
        // xSpan never falls below 0.0001, so the x division cannot be by zero.
        double xSpan = last < 0.0001 ? 0.0001 : last;

        Channel channel = this.channel;
        Palette palette = this.palette;

        // sizes are packed: width in the high 32 bits, height in the low 32 bits
        float px;
        if (channel != null) {
            Number crit = channel.crit;
            if (crit != null) {
                double critValue = crit.doubleValue();
                if (min <= critValue && critValue <= max) {
                    double fraction = (critValue - min) / span * Float.intBitsToFloat((int) (scope.getSize() & 4294967295L));
                    px = (float) (Float.intBitsToFloat((int) (scope.getSize() & 4294967295L)) - fraction);

                    // The line runs from x 0 to the full width at height px, each end packed as x
                    // in the high 32 bits and y in the low, with a stroke width of 1.5.
                    DrawScope.drawLine(scope, palette.critical, (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(px) & 0xffffffffL, (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (scope.getSize() >> 32))) << 32 | Float.floatToRawIntBits(px) & 0xffffffffL, 1.5F, 0, null, 496);
                }
            }
        }
        // The warning line is drawn after the critical one, so where the two coincide the warning
        // colour is on top.
        if (channel != null) {
            Number warn = channel.warn;
            if (warn != null) {
                double warnValue = warn.doubleValue();
                if (min <= warnValue && warnValue <= max) {
                    double fraction = (warnValue - min) / span * Float.intBitsToFloat((int) (scope.getSize() & 4294967295L));
                    px = (float) (Float.intBitsToFloat((int) (scope.getSize() & 4294967295L)) - fraction);
                    DrawScope.drawLine(scope, palette.accent, (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(px) & 0xffffffffL, (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (scope.getSize() >> 32))) << 32 | Float.floatToRawIntBits(px) & 0xffffffffL, 1.5F, 0, null, 496);
                }
            }
        }

        PathWrapper path = PathFactory.create();
        int i = 0;
        for (Object item : this.points) {
            int index = i + 1;
            // i can only go negative after the int counter wraps, which this check turns into an
            // exception.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            BoardConfig point = (BoardConfig) item;
            double pointX = ((Number) point.x).doubleValue();
            double pointY = ((Number) point.y).doubleValue();
            float x = (float) ((pointX - first) / xSpan * Float.intBitsToFloat((int) (scope.getSize() >> 32)));
            float y = (float) (Float.intBitsToFloat((int) (scope.getSize() & 4294967295L)) - (pointY - min) / span * Float.intBitsToFloat((int) (scope.getSize() & 4294967295L)));
            // The first point starts the path and each later point extends it with a straight
            // segment.
            if (i == 0) {
                path.internalPath.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }

            i = index;
        }

        List list = CarViewModel.FLAG_BITS;
        String tint = Native.INSTANCE.prefString("appearance.tint");
        // When no tint has been saved, the "ice" entry of the palette is used.
        if (tint == null) {
            tint = "ice";
        }
        AccentChoice accent = palette.lookup(tint);
        // The trace is drawn last, so it sits over the threshold lines.
        DrawScope.drawPath(scope, path, accent.color, new StrokeStyle(2.5F, 1, 26), 52);
        return Unit.INSTANCE;
    }
}
