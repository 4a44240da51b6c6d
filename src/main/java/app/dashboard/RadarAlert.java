/*
 * Holds one alert as a value: a title, a detail line, a bar count and a spoken string, with
 * equality, hashing and text built from all four fields. Two alerts with the same four values
 * compare equal and give the same hash, so they can be compared or deduplicated.
 */
package app.dashboard;

import kotlin.jvm.internal.Intrinsics;
import app.glance.appwidget.HashUtils;

public final class RadarAlert {

    public RadarAlert(int bars, String title, String detail, String spoken) {
        this.title = title;
        this.detail = detail;
        this.bars = bars;
        this.spoken = spoken;
    }

    public final String title;
    public final String detail;
    public final int bars;
    public final String spoken;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RadarAlert)) {
            return false;
        }
        RadarAlert other = (RadarAlert) o;
        // Intrinsics.areEqual treats two nulls as equal, so the string fields are compared
        // null-tolerantly here.
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(detail, other.detail)) {
            return false;
        }
        if (bars != other.bars) {
            return false;
        }
        if (!Intrinsics.areEqual(spoken, other.spoken)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order equals checks them (title, detail, bars, spoken),
        // each step scaled by 31, so two alerts that are equal under equals produce equal hashes.
        int withDetail = HashUtils.mixString(title.hashCode() * 31, 31, detail);
        int withBars = HashUtils.mixInt(bars, withDetail, 31);
        return spoken.hashCode() + withBars;
    }

    @Override
    public final String toString() {
        return "RadarAlert(title=" + title + ", detail=" + detail + ", bars=" + bars + ", spoken=" + spoken + ")";
    }
}
