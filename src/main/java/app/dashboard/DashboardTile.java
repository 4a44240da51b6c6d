/*
 * Immutable value holding one dashboard tile's channel, text, coordinates, size, stacking order,
 * style, value range, optional warn and crit thresholds and page. Values are turned into text
 * through format. equals, hashCode and toString each cover all eighteen fields, so two tiles built
 * from the same inputs compare, hash and print alike.
 */
package app.dashboard;

import java.util.Arrays;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import app.glance.appwidget.HashUtils;

public final class DashboardTile {
    public final String channel;
    public final double cx;
    public final double cy;
    public final int decimals;
    public final boolean below;
    public final int page;
    public final String label;
    public final double aspectRatio;
    /**
     * warn and crit may be null. equals treats null as a value that only matches another null.
     */
    public final Double crit;
    public final int zOrder;
    public final double max;
    public final double min;
    public final int index;
    public final String style;
    public final String tint;
    public final double width;
    public final String unit;
    public final Double warn;

    public DashboardTile(int index, String channel, String label, String unit, double cx, double cy, double width, double aspectRatio, int zOrder, String style, String tint, int decimals, double min, double max, Double warn, Double crit, boolean below, int page) {
        this.index = index;
        this.channel = channel;
        this.label = label;
        this.unit = unit;
        this.cx = cx;
        this.cy = cy;
        this.width = width;
        this.aspectRatio = aspectRatio;
        this.zOrder = zOrder;
        this.style = style;
        this.tint = tint;
        this.decimals = decimals;
        this.min = min;
        this.max = max;
        this.warn = warn;
        this.crit = crit;
        this.below = below;
        this.page = page;
    }

    // Formats a value with the tile's number of decimals; NaN shows as "--".
    public final String format(double value) {
        // The pattern comes from HashUtils.surround applied to decimals with "%." and "f".
        // Locale.US keeps the decimal separator a point whatever the device language. Only NaN
        // short-circuits, so infinities still go through the pattern.
        return Double.isNaN(value) ? "--" : String.format(Locale.US, HashUtils.surround(this.decimals, "%.", "f"), Arrays.copyOf(new Object[]{Double.valueOf(value)}, 1));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DashboardTile)) {
            return false;
        }
        DashboardTile dashboardTile = (DashboardTile) other;
        // Doubles are compared with Double.compare, so two NaN coordinates count as equal while
        // 0.0 and -0.0 do not. Intrinsics.areEqual lets null strings and thresholds match only
        // other nulls.
        return this.index == dashboardTile.index && Intrinsics.areEqual(this.channel, dashboardTile.channel) && Intrinsics.areEqual(this.label, dashboardTile.label) && Intrinsics.areEqual(this.unit, dashboardTile.unit) && Double.compare(this.cx, dashboardTile.cx) == 0 && Double.compare(this.cy, dashboardTile.cy) == 0 && Double.compare(this.width, dashboardTile.width) == 0 && Double.compare(this.aspectRatio, dashboardTile.aspectRatio) == 0 && this.zOrder == dashboardTile.zOrder && Intrinsics.areEqual(this.style, dashboardTile.style) && Intrinsics.areEqual(this.tint, dashboardTile.tint) && this.decimals == dashboardTile.decimals && Double.compare(this.min, dashboardTile.min) == 0 && Double.compare(this.max, dashboardTile.max) == 0 && Intrinsics.areEqual((Object) this.warn, (Object) dashboardTile.warn) && Intrinsics.areEqual((Object) this.crit, (Object) dashboardTile.crit) && this.below == dashboardTile.below && this.page == dashboardTile.page;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order equals checks them, each step through a HashUtils
        // mixer with factor 31, so tiles that are equal always hash alike.
        int hash = HashUtils.mixDouble(HashUtils.mixDouble(HashUtils.mixDouble(HashUtils.mixDouble(HashUtils.mixString(HashUtils.mixString(HashUtils.mixString(Integer.hashCode(this.index) * 31, 31, this.channel), 31, this.label), 31, this.unit), 31, this.cx), 31, this.cy), 31, this.width), 31, this.aspectRatio);
        int hashWithStyle = HashUtils.mixString(HashUtils.mixString(HashUtils.mixInt(this.zOrder, hash, 31), 31, this.style), 31, this.tint);
        int hashWithRange = HashUtils.mixDouble(HashUtils.mixDouble(HashUtils.mixInt(this.decimals, hashWithStyle, 31), 31, this.min), 31, this.max);
        Double warn = this.warn;
        // A null threshold adds 0. That is the same as 0.0, whose Double hash is also 0, so the
        // two hash alike while equals still tells them apart.
        int hashWithWarn = (hashWithRange + (warn == null ? 0 : warn.hashCode())) * 31;
        Double crit = this.crit;
        int hashWithCrit = z.g_2.b((hashWithWarn + (crit != null ? crit.hashCode() : 0)) * 31, 31, this.below);
        // page is added last, without a further multiplication by 31.
        return Integer.hashCode(this.page) + hashWithCrit;
    }

    @Override
    public final String toString() {
        // Prints the class as Tile and shortens width, aspectRatio and zOrder to w, ar and z.
        return "Tile(index=" + this.index + ", channel=" + this.channel + ", label=" + this.label + ", unit=" + this.unit + ", cx=" + this.cx + ", cy=" + this.cy
                + ", w=" + this.width + ", ar=" + this.aspectRatio + ", z=" + this.zOrder + ", style=" + this.style + ", tint=" + this.tint + ", decimals=" + this.decimals + ", min="
                + this.min + ", max=" + this.max + ", warn=" + this.warn + ", crit=" + this.crit + ", below=" + this.below + ", page=" + this.page + ")";
    }
}
