/*
 * Draws one of nine line icons on a Canvas draw scope in a single color, selected by the ordinal
 * of a DisplayKind. A single size value is read from the scope, every coordinate and radius is a
 * fixed fraction of it, and the stroke is 9 percent of it, so the whole icon scales together. Each
 * case packs points into longs and calls the DrawScope helpers x, X, H and m0 with them, or with
 * an AndroidPath from PathFactory.a, then returns Unit; an ordinal outside 0 to 8 throws.
 */
package app.dashboard;

import android.graphics.Path;
import drawscope.DrawScope;
import drawscope.Stroke;
import geometry.Size;
import graphics.AndroidPath;
import graphics.PathFactory;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class IconDrawer implements Function1 {
    public final DisplayKind kind;
    public final long color;

    public IconDrawer(DisplayKind kind, long color) {
        this.kind = kind;
        this.color = color;
    }

    // Offsets and sizes are packed as x in the high and y in the low 32 bits
    @Override
    public final Object invoke(Object scopeArg) {
        DrawScope drawScope = (DrawScope) scopeArg;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        float size = Size.c(drawScope.d());
        // Example: size 100 gives strokeWidth 9, which also scales the dot radii and corner radii
        // below.
        float strokeWidth = size * 0.09f;
        Stroke stroke = new Stroke(strokeWidth, 1, 26);
        int ordinal = this.kind.ordinal();
        long color = this.color;
        switch (ordinal) {
            case 0: {
                // Case 0: x gets radius 0.42·size and offset 0L, then X gets a segment from
                // (0.5,0.5)·size to (0.72,0.3)·size, so with size 100 it runs from (50,50) to
                // (72,30).
                DrawScope.x(drawScope, color, size * 0.42f, 0L, stroke, 108);
                float center = 0.5f * size;
                DrawScope.X(drawScope, color, ((long) Float.floatToRawIntBits(center) << 32) | (Float.floatToRawIntBits(center) & 4294967295L), ((long) Float.floatToRawIntBits(0.72f * size) << 32) | (Float.floatToRawIntBits(size * 0.3f) & 4294967295L), strokeWidth, 1, null, 480);
                return Unit.INSTANCE;
            }
            case 1: {
                float centerX = size / 2;
                float centerY = size * 0.56f;
                // Case 1: the x call uses radius 0.36·size around (0.5,0.56)·size. One X segment
                // spans x 0.38 to 0.62 at y 0.08, and another runs from that center straight to y
                // 0.32, all times size.
                DrawScope.x(drawScope, color, size * 0.36f, ((long) Float.floatToRawIntBits(centerX) << 32) | (Float.floatToRawIntBits(centerY) & 4294967295L), stroke, 104);
                float top = size * 0.08f;
                DrawScope.X(drawScope, color, ((long) Float.floatToRawIntBits(0.38f * size) << 32) | (Float.floatToRawIntBits(top) & 4294967295L), ((long) Float.floatToRawIntBits(0.62f * size) << 32) | (Float.floatToRawIntBits(top) & 4294967295L), strokeWidth, 1, null, 480);
                DrawScope.X(drawScope, color, ((long) Float.floatToRawIntBits(centerX) << 32) | (Float.floatToRawIntBits(centerY) & 4294967295L), ((long) Float.floatToRawIntBits(centerX) << 32) | (Float.floatToRawIntBits(size * 0.32f) & 4294967295L), strokeWidth, 1, null, 480);
                return Unit.INSTANCE;
            }
            case 2: {
                // Case 2: H gets top-left (0.16,0.14)·size, extent (0.44,0.72)·size and a corner
                // of strokeWidth on both axes. The two X calls then join (0.6,0.42) to (0.82,0.42)
                // and that point down to (0.82,0.7).
                DrawScope.H(drawScope, color, ((long) Float.floatToRawIntBits(0.16f * size) << 32) | (Float.floatToRawIntBits(0.14f * size) & 4294967295L), ((long) Float.floatToRawIntBits(0.44f * size) << 32) | (Float.floatToRawIntBits(0.72f * size) & 4294967295L), ((long) Float.floatToRawIntBits(strokeWidth) << 32) | (Float.floatToRawIntBits(strokeWidth) & 4294967295L), stroke, 224);
                float barY = 0.42f * size;
                long barStart = ((long) Float.floatToRawIntBits(0.6f * size) << 32) | (Float.floatToRawIntBits(barY) & 4294967295L);
                float barEnd = 0.82f * size;
                DrawScope.X(drawScope, color, barStart, ((long) Float.floatToRawIntBits(barEnd) << 32) | (Float.floatToRawIntBits(barY) & 4294967295L), strokeWidth, 1, null, 480);
                DrawScope.X(drawScope, color, ((long) Float.floatToRawIntBits(barEnd) << 32) | (Float.floatToRawIntBits(barY) & 4294967295L), ((long) Float.floatToRawIntBits(barEnd) << 32) | (Float.floatToRawIntBits(size * 0.7f) & 4294967295L), strokeWidth, 1, null, 480);
                return Unit.INSTANCE;
            }
            case 3:
                for (int row = 0; row < 3; row++) {
                    // Rows sit at 0.26, 0.50 and 0.74 of size. Each row gets an x call of radius
                    // 0.7·strokeWidth at x 0.2 with no stroke, then an X segment from x 0.38 to
                    // 0.84.
                    float y = (row * 0.24f + 0.26f) * size;
                    DrawScope.x(drawScope, color, strokeWidth * 0.7f, ((long) Float.floatToRawIntBits(size * 0.2f) << 32) | (Float.floatToRawIntBits(y) & 4294967295L), null, 120);
                    DrawScope.X(drawScope, color, ((long) Float.floatToRawIntBits(size * 0.38f) << 32) | (Float.floatToRawIntBits(y) & 4294967295L), ((long) Float.floatToRawIntBits(size * 0.84f) << 32) | (Float.floatToRawIntBits(y) & 4294967295L), strokeWidth, 1, null, 480);
                }
                return Unit.INSTANCE;
            case 4: {
                float wheelRadius = size * 0.08f;
                // Case 4 reuses wheelRadius (0.08·size) as the body's left x, so with size 100 the
                // body starts at (8,42) and spans 84 by 28, with corner 12.6.
                long bodyTopLeft = ((long) Float.floatToRawIntBits(wheelRadius) << 32) | (Float.floatToRawIntBits(0.42f * size) & 4294967295L);
                float bodyHeight = 0.28f * size;
                long bodySize = ((long) Float.floatToRawIntBits(0.84f * size) << 32) | (Float.floatToRawIntBits(bodyHeight) & 4294967295L);
                float corner = strokeWidth * 1.4f;
                DrawScope.H(drawScope, color, bodyTopLeft, bodySize, ((long) Float.floatToRawIntBits(corner) << 32) | (Float.floatToRawIntBits(corner) & 4294967295L), stroke, 224);
                AndroidPath roof = PathFactory.a();
                float roofBottom = size * 0.44f;
                // The roof path starts with moveTo at (0.24,0.44)·size and then receives c with
                // (0.36,0.22), (0.66,0.22) and (0.76,0.44); unlike the case 5 triangle, it is
                // never closed.
                roof.a.moveTo(size * 0.24f, roofBottom);
                float roofTop = 0.22f * size;
                roof.c(size * 0.36f, roofTop);
                roof.c(0.66f * size, roofTop);
                roof.c(0.76f * size, roofBottom);
                DrawScope.m0(drawScope, roof, color, stroke, 52);
                float wheelY = size * 0.74f;
                // The first x offset uses bodyHeight (0.28·size) as its x, so with size 100 the
                // two calls are centered at (28,74) and (72,74), both with radius 8.
                DrawScope.x(drawScope, color, wheelRadius, ((long) Float.floatToRawIntBits(bodyHeight) << 32) | (Float.floatToRawIntBits(wheelY) & 4294967295L), stroke, 104);
                DrawScope.x(drawScope, color, wheelRadius, ((long) Float.floatToRawIntBits(size * 0.72f) << 32) | (Float.floatToRawIntBits(wheelY) & 4294967295L), stroke, 104);
                return Unit.INSTANCE;
            }
            case 5: {
                AndroidPath triangle = PathFactory.a();
                Path path = triangle.a;
                float mid = size / 2;
                // Case 5 path: moveTo (0.5,0.12)·size, c to (0.92,0.84) and (0.08,0.84), then
                // close. Below it come an X segment from y 0.4 to 0.6 and an x call of radius
                // 0.6·strokeWidth at y 0.72, all on x 0.5.
                path.moveTo(mid, 0.12f * size);
                float base = size * 0.84f;
                triangle.c(0.92f * size, base);
                triangle.c(0.08f * size, base);
                path.close();
                DrawScope.m0(drawScope, triangle, color, stroke, 52);
                long markTop = ((long) Float.floatToRawIntBits(mid) << 32) | (Float.floatToRawIntBits(0.4f * size) & 4294967295L);
                DrawScope.X(drawScope, color, markTop, ((long) Float.floatToRawIntBits(mid) << 32) | (Float.floatToRawIntBits(size * 0.6f) & 4294967295L), strokeWidth, 1, null, 480);
                DrawScope.x(drawScope, color, strokeWidth * 0.6f, ((long) Float.floatToRawIntBits(mid) << 32) | (Float.floatToRawIntBits(size * 0.72f) & 4294967295L), null, 120);
                return Unit.INSTANCE;
            }
            case 6:
                DrawScope.x(drawScope, color, size * 0.2f, 0L, stroke, 108);
                for (int ray = 0; ray < 8; ray++) {
                    // Eight rays at 0, 45, … 315 degrees, each running from 0.3 to 0.44 of size
                    // away from the midpoint. For size 100, the 45-degree ray runs from about
                    // (71.2,71.2) to (81.1,81.1).
                    double radians = Math.toRadians(ray * 45.0);
                    float cos = (float) Math.cos(radians);
                    float sin = (float) Math.sin(radians);
                    float mid = size / 2;
                    float dx = cos * size;
                    float dy = sin * size;
                    DrawScope.X(drawScope, color, ((long) Float.floatToRawIntBits(dx * 0.3f + mid) << 32) | (Float.floatToRawIntBits(dy * 0.3f + mid) & 4294967295L), ((long) Float.floatToRawIntBits(dx * 0.44f + mid) << 32) | (Float.floatToRawIntBits(dy * 0.44f + mid) & 4294967295L), strokeWidth, 1, null, 480);
                }
                return Unit.INSTANCE;
            case 7:
                for (int row = 0; row < 2; row++) {
                    for (int column = 0; column < 2; column++) {
                        // Cells start at 0.14 or 0.58 of size on each axis and are 0.28·size
                        // square, which leaves a 0.16·size gap. Each cell gets its own new Stroke
                        // of 0.9·strokeWidth and a corner of 0.8·strokeWidth.
                        long topLeft = ((long) Float.floatToRawIntBits((column * 0.44f + 0.14f) * size) << 32) | (Float.floatToRawIntBits((row * 0.44f + 0.14f) * size) & 4294967295L);
                        float cell = size * 0.28f;
                        long cellSize = ((long) Float.floatToRawIntBits(cell) << 32) | (Float.floatToRawIntBits(cell) & 4294967295L);
                        float radius = 0.8f * strokeWidth;
                        DrawScope.H(drawScope, color, topLeft, cellSize, ((long) Float.floatToRawIntBits(radius) << 32) | (Float.floatToRawIntBits(radius) & 4294967295L), new Stroke(strokeWidth * 0.9f, 0, 30), 224);
                    }
                }
                return Unit.INSTANCE;
            case 8: {
                AndroidPath star = PathFactory.a();
                Path path = star.a;
                for (int point = 0; point < 22; point++) {
                    // 22 points at 180/11-degree steps starting from -90, with radius 0.42·size on
                    // even indices and 0.33·size on odd ones, giving 11 outer tips. Point 0 lands
                    // at (0.5,0.08)·size and point 11, at +90 degrees, at (0.5,0.83)·size.
                    double radians = Math.toRadians(point * 180.0 / 11 - 90.0);
                    float radius;
                    if (point % 2 == 0) {
                        radius = size * 0.42f;
                    } else {
                        radius = 0.33f * size;
                    }
                    float mid = size / 2;
                    float x = (float) Math.cos(radians) * radius + mid;
                    float y = (float) Math.sin(radians) * radius + mid;
                    if (point == 0) {
                        path.moveTo(x, y);
                    } else {
                        star.c(x, y);
                    }
                }
                path.close();
                DrawScope.m0(drawScope, star, color, new Stroke(strokeWidth * 0.9f, 0, 30), 52);
                return Unit.INSTANCE;
            }
            default:
                throw new androidx.car.app.v_2(0);
        }
    }
}
