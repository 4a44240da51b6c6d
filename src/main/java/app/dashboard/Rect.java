/*
 * Immutable description of one rectangle to draw: position, size, corner radius, rotation, a color
 * held as a long with an optional gradientTo, and two ramp values. equals, hashCode and toString
 * treat it as a value. Colors go through n1.q helpers rather than a plain long comparison or plain
 * printing.
 */
package app.dashboard;

import app.glance.appwidget.HashUtils;
import kotlin.jvm.internal.Intrinsics;
import mixing.HashSupport;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One filled rectangle primitive.
 */
public final class Rect implements Shape {
    public final float x;

    public final float y;

    public final float width;

    public final float height;

    public final float radius;

    public final long color;

    /**
     * An optional end color; null when there is none.
     */
    @Nullable
    public final n1.q gradientTo;

    public final float rotation;

    public final float rampFrom;

    public final float rampTo;

    public Rect(float x, float y, float width, float height, float radius, long color, @Nullable n1.q gradientTo, float rotation, float rampFrom, float rampTo) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.radius = radius;
        this.color = color;
        this.gradientTo = gradientTo;
        this.rotation = rotation;
        this.rampFrom = rampFrom;
        this.rampTo = rampTo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof Rect)) {
            return false;
        }

        Rect rect = (Rect) obj;

        // Floats use Float.compare, so NaN equals NaN and 0.0f differs from -0.0f.
        if (Float.compare(x, rect.x) != 0) {
            return false;
        }
        if (Float.compare(y, rect.y) != 0) {
            return false;
        }
        if (Float.compare(width, rect.width) != 0) {
            return false;
        }
        if (Float.compare(height, rect.height) != 0) {
            return false;
        }
        if (Float.compare(radius, rect.radius) != 0) {
            return false;
        }
        // n1.q.c decides color equality, while hashCode mixes the raw long. Keep the two
        // consistent if either changes.
        if (!n1.q.c(color, rect.color)) {
            return false;
        }
        // A null gradientTo equals only another null.
        if (!Intrinsics.areEqual(gradientTo, rect.gradientTo)) {
            return false;
        }
        if (Float.compare(rotation, rect.rotation) != 0) {
            return false;
        }
        if (Float.compare(rampFrom, rect.rampFrom) != 0) {
            return false;
        }
        return Float.compare(rampTo, rect.rampTo) == 0;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(x) * 31;
        int yHash = HashUtils.mixFloat(y, result, 31);
        int colorHash = HashSupport.mixLong(HashUtils.mixFloat(radius, HashUtils.mixFloat(height, HashUtils.mixFloat(width, yHash, 31), 31), 31), 31, color);
        // gradientTo is hashed through its field a and contributes 0 when null.
        int gradientHash = (colorHash + (gradientTo == null ? 0 : Long.hashCode(gradientTo.a))) * 31;
        // rampTo is added last without a further multiply by 31.
        return Float.hashCode(rampTo) + HashUtils.mixFloat(rampFrom, HashUtils.mixFloat(rotation, gradientHash, 31), 31);
    }

    @Override
    @NotNull
    public final String toString() {
        // The color is rendered by n1.q.i rather than printed as a raw long.
        String colorText = n1.q.i(color);
        return "Rect(x=" + x + ", y=" + y + ", width=" + width + ", height=" + height + ", radius=" + radius
                + ", color=" + colorText + ", gradientTo=" + gradientTo + ", rotation=" + rotation + ", rampFrom="
                + rampFrom + ", rampTo=" + rampTo + ")";
    }
}
