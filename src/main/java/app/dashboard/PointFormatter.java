package app.dashboard;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PointFormatter implements d6.c_2 {
    public final double scaleX;
    public final double scaleY;

    public PointFormatter(double d, double d2) {
        this.scaleX = d;
        this.scaleY = d2;
    }

    @Override
    public final Object f(Object obj) {
        DashboardTile dashboardTile = (DashboardTile) obj;
        List list = CarViewModel.FLAG_BITS;
        Intrinsics.checkNotNullParameter(dashboardTile, "t");
        double d2 = this.scaleX;
        double d3 = dashboardTile.width * d2;
        double d4 = dashboardTile.aspectRatio;
        // The aspect ratio is floored at 0.01, so the height division stays finite.
        if (d4 < 0.01d) {
            d4 = 0.01d;
        }
        double d5 = d3 / d4;
        double d6 = 2;
        // The result is top-left x,y then width,height. For example, cx and cy 0.5, width 0.5,
        // scales 400 and 300, and ratio 2 give "100.0,100.0,200.0,100.0".
        double d7 = (dashboardTile.cx * d2) - (d3 / d6);
        double d8 = (dashboardTile.cy * this.scaleY) - (d5 / d6);
        StringBuilder sb = new StringBuilder();
        sb.append(d7);
        sb.append(",");
        sb.append(d8);
        sb.append(",");
        sb.append(d3);
        sb.append(",");
        sb.append(d5);
        return sb.toString();
    }
}
