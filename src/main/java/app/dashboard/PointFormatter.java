/*
 * Turns a dashboard tile's centre, width and aspect ratio into a "left,top,width,height" string in
 * scaled units.
 */
package app.dashboard;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class PointFormatter implements Function1 {
    public final double scaleX;
    public final double scaleY;

    public PointFormatter(double scaleX, double scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public final Object invoke(Object tileArg) {
        DashboardTile tile = (DashboardTile) tileArg;
        List flagBits = CarViewModel.FLAG_BITS;
        Intrinsics.checkNotNullParameter(tile, "t");
        double scaleX = this.scaleX;
        double width = tile.width * scaleX;
        double aspect = tile.aspectRatio;
        // Aspect ratios below 0.01, including zero and negatives, are raised to 0.01, so the
        // height division never divides by zero or flips sign.
        if (aspect < 0.01d) {
            aspect = 0.01d;
        }
        double height = width / aspect;
        double two = 2;
        // With cx 50, cy 30, width 20, aspect 2, scaleX 2 and scaleY 1, this gives width 40,
        // height 20, left 80 and top 20, printed as "80.0,20.0,40.0,20.0".
        double left = (tile.cx * scaleX) - (width / two);
        double top = (tile.cy * this.scaleY) - (height / two);
        StringBuilder sb = new StringBuilder();
        sb.append(left);
        sb.append(",");
        sb.append(top);
        sb.append(",");
        sb.append(width);
        sb.append(",");
        sb.append(height);
        return sb.toString();
    }
}
