/*
 * Seven float measurements for arc and bar gauges, compared, hashed and printed as a single value.
 */
package app.dashboard;

import app.glance.appwidget.HashUtils;

public final class Metrics {
    public final float arcExtremes;
    public final float arcLabel;
    public final float arcTextWidth;
    public final float arcValue;
    public final float barExtremes;
    public final float barLabel;
    public final float barValue;

    public Metrics(float arcValue, float arcLabel, float arcExtremes, float arcTextWidth, float barLabel, float barValue, float barExtremes) {
        this.arcValue = arcValue;
        this.arcLabel = arcLabel;
        this.arcExtremes = arcExtremes;
        this.arcTextWidth = arcTextWidth;
        this.barLabel = barLabel;
        this.barValue = barValue;
        this.barExtremes = barExtremes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Metrics)) {
            return false;
        }
        Metrics metrics = (Metrics) obj;
        // Float.compare is used rather than ==, so NaN equals NaN and 0.0 differs from -0.0. This
        // matches floatToIntBits, which hashCode applies to the first and last fields.
        if (Float.compare(this.arcValue, metrics.arcValue) != 0 || Float.compare(this.arcLabel, metrics.arcLabel) != 0 || Float.compare(this.arcExtremes, metrics.arcExtremes) != 0 || Float.compare(this.arcTextWidth, metrics.arcTextWidth) != 0 || Float.compare(this.barLabel, metrics.barLabel) != 0 || Float.compare(this.barValue, metrics.barValue) != 0 || Float.compare(this.barExtremes, metrics.barExtremes) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, starting from arcValue's bits times 31 and mixing
        // each later field through HashUtils.mixFloat with 31, then adds barExtremes' bits. Adding
        // or removing a field means changing equals, hashCode and toString together.
        return Float.floatToIntBits(this.barExtremes) + HashUtils.mixFloat(this.barValue, HashUtils.mixFloat(this.barLabel, HashUtils.mixFloat(this.arcTextWidth, HashUtils.mixFloat(this.arcExtremes, HashUtils.mixFloat(this.arcLabel, Float.floatToIntBits(this.arcValue) * 31, 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        return "Metrics(arcValue=" + this.arcValue + ", arcLabel=" + this.arcLabel + ", arcExtremes=" + this.arcExtremes + ", arcTextWidth=" + this.arcTextWidth + ", barLabel=" + this.barLabel + ", barValue=" + this.barValue + ", barExtremes=" + this.barExtremes + ")";
    }
}
