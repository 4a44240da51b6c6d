/*
 * Holds a segment from (x1, y1) to (x2, y2) with a stroke width and a color packed in a long, all
 * final, used as a Shape with value-based equality.
 */
package app.dashboard;

import app.glance.appwidget.HashUtils;

public final class Line implements Shape {
    public final float x1;

    public final float y1;

    public final float x2;

    public final float y2;

    public final float width;

    public final long color;


    public Line(float x1, float y1, float x2, float y2, float width, long color) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.width = width;
        this.color = color;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Line)) {
            return false;
        }
        Line line = (Line) other;
        // Float.compare makes NaN equal to NaN and 0.0f differ from -0.0f; color equality goes
        // through n1.q.c.
        return Float.compare(this.x1, line.x1) == 0 && Float.compare(this.y1, line.y1) == 0 && Float.compare(this.x2, line.x2) == 0 && Float.compare(this.y2, line.y2) == 0 && Float.compare(this.width, line.width) == 0 && n1.q.c(this.color, line.color);
    }

    @Override
    public final int hashCode() {
        // Nests HashUtils.mixFloat calls starting from x1's hash times 31, then through y1, x2, y2
        // and width; color's Long.hashCode is added last.
        int hash = HashUtils.mixFloat(this.width, HashUtils.mixFloat(this.y2, HashUtils.mixFloat(this.x2, HashUtils.mixFloat(this.y1, Float.hashCode(this.x1) * 31, 31), 31), 31), 31);
        int unused = n1.q.h;
        return Long.hashCode(this.color) + hash;
    }

    @Override
    public final String toString() {
        return "Line(x1=" + this.x1 + ", y1=" + this.y1 + ", x2=" + this.x2 + ", y2=" + this.y2 + ", width=" + this.width + ", color=" + n1.q.i(this.color) + ")";
    }
}
