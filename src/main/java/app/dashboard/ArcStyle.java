/*
 * Immutable value holding one arc's centre, radius, start, sweep, stroke width, packed long color
 * and optional gradientTo, with equals, hashCode and toString built over all eight fields. Two
 * arcs are equal when each float matches under Float.compare, the colors pass n1.q.c, and
 * gradientTo is equal or null in both.
 */
package app.dashboard;

import kotlin.jvm.internal.Intrinsics;
import app.glance.appwidget.HashUtils;

public final class ArcStyle implements Shape {
    public final float cx;
    public final float cy;
    public final float radius;
    public final float start;
    public final float sweep;
    public final float width;
    public final long color;
    public final n1.q gradientTo;

    public ArcStyle(float cx, float cy, float radius, float start, float sweep, float width, long color, n1.q gradientTo) {
        this.cx = cx;
        this.cy = cy;
        this.radius = radius;
        this.start = start;
        this.sweep = sweep;
        this.width = width;
        this.color = color;
        this.gradientTo = gradientTo;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ArcStyle)) {
            return false;
        }
        ArcStyle arcStyle = (ArcStyle) other;
        // Float.compare rather than == makes two NaN fields equal and keeps 0.0f apart from -0.0f,
        // the same as Float.hashCode, which seeds the hash with cx.
        return Float.compare(this.cx, arcStyle.cx) == 0 && Float.compare(this.cy, arcStyle.cy) == 0 && Float.compare(this.radius, arcStyle.radius) == 0 && Float.compare(this.start, arcStyle.start) == 0 && Float.compare(this.sweep, arcStyle.sweep) == 0 && Float.compare(this.width, arcStyle.width) == 0 && n1.q.c(this.color, arcStyle.color) && Intrinsics.areEqual(this.gradientTo, arcStyle.gradientTo);
    }

    @Override
    public final int hashCode() {
        // Folds the floats from cx out to width, each step taking the running hash and 31; color
        // is mixed in next and gradientTo is added last.
        int hash = HashUtils.mixFloat(this.width, HashUtils.mixFloat(this.sweep, HashUtils.mixFloat(this.start, HashUtils.mixFloat(this.radius, HashUtils.mixFloat(this.cy, Float.hashCode(this.cx) * 31, 31), 31), 31), 31), 31);
        int i = n1.q.h;
        int result = z.g_2.a(hash, 31, this.color);
        n1.q gradient = this.gradientTo;
        // A null gradientTo adds 0, so an arc with no gradient can still collide with one whose
        // gradient hashes to 0.
        return result + (gradient == null ? 0 : Long.hashCode(gradient.a));
    }

    @Override
    public final String toString() {
        // color is printed through n1.q.i rather than as the raw long; a null gradientTo is
        // appended as the text null.
        String colorText = n1.q.i(this.color);
        StringBuilder sb = new StringBuilder();
        sb.append("Arc(cx=");
        sb.append(this.cx);
        sb.append(", cy=");
        sb.append(this.cy);
        sb.append(", radius=");
        sb.append(this.radius);
        sb.append(", start=");
        sb.append(this.start);
        sb.append(", sweep=");
        sb.append(this.sweep);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", color=");
        sb.append(colorText);
        sb.append(", gradientTo=");
        sb.append(this.gradientTo);
        sb.append(")");
        return sb.toString();
    }
}
