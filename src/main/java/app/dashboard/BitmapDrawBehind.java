package app.dashboard;

import android.graphics.Bitmap;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

// drawBehind lambda: draws the bitmap scaled and centered in the canvas, then an alpha overlay and the background color.
public final class BitmapDrawBehind implements Function1 {
    public final float alpha;
    public final u0.v0_2 canvasSize;
    public final u0.v0_2 offset;
    public final boolean fillBounds;
    public final n1.e_2 painter;
    public final long background;

    public BitmapDrawBehind(n1.e_2 painter, long background,
                            boolean fillBounds, float alpha,
                            u0.v0_2 canvasSize, u0.v0_2 offset) {
        this.painter = painter;
        this.background = background;
        this.fillBounds = fillBounds;
        this.alpha = alpha;
        this.canvasSize = canvasSize;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object drawScope) {
        p1.d_2 draw = (p1.d_2) drawScope;
        Intrinsics.checkNotNullParameter(draw, "$this$drawBehind");

        // A null painter or a zero-width or zero-height canvas skips the image and fills only the
        // background.
        if (painter != null) {
            Bitmap bitmap = painter.a;
            long packedSize = ((a3.l_2) canvasSize.getValue()).a;
            // The size packs width in the high 32 bits and height in the low 32.
            int canvasW = (int) (packedSize >> 32);
            int canvasH = (int) (packedSize & 0xFFFFFFFFL);

            if (canvasW != 0 && canvasH != 0) {
                // Compute scale to fit bitmap into canvas (max or min depending on fillBounds)
                float scaleX = (float) canvasW / (float) bitmap.getWidth();
                float scaleY = (float) canvasH / (float) bitmap.getHeight();
                // fillBounds takes the larger scale so the image covers the canvas and may be
                // cropped; otherwise the smaller keeps it whole. E.g. a 200x100 bitmap in a
                // 400x400 canvas scales by 4 (800x400) or 2 (400x200).
                float scale = fillBounds ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);

                float drawW = (float) bitmap.getWidth() * scale;
                float drawH = (float) bitmap.getHeight() * scale;

                // Center position, accounting for the offset
                float userOffX = Float.intBitsToFloat((int) (((m1.b_2) offset.getValue()).a >> 32));
                // The offset packs x and y as float bits in the two halves.
                float userOffY = Float.intBitsToFloat((int) (((m1.b_2) offset.getValue()).a & 0xFFFFFFFFL));

                // Centering the 800x400 case gives (400 - 800) / 2 = -200, so the image starts 200
                // px left of the edge before the offset is subtracted.
                float posX = ((float) canvasW - drawW) / 2.0F - userOffX;
                float posY = ((float) canvasH - drawH) / 2.0F - userOffY;

                // Clip to canvas bounds
                float clipW = Float.intBitsToFloat((int) (draw.d() >> 32));
                float clipH = Float.intBitsToFloat((int) (draw.d() & 0xFFFFFFFFL));

                androidx.lifecycle.v0_2 drawContext = draw.A();
                long oldSize = drawContext.h();

                // This call pairs with the one in the outer finally, so the clip is undone even if
                // drawing throws.
                drawContext.f().m();
                try {
                    // Set clip rect to canvas bounds
                    ((androidx.lifecycle.v0_2) ((a5.a_2) drawContext.a_3).g)
                            .f()
                            .i(0.0F, 0.0F, clipW, clipH, 1);

                    // Translate to draw position
                    ((a5.a_2) draw.A().a_3).u(posX, posY);

                    // Draw the bitmap at the scaled size
                    long bitmapSize = (long) (int) drawW << 32 | (int) drawH & 0xFFFFFFFFL;
                    try {
                        p1.d_2.e(draw, painter, 0L, bitmapSize, 0.0F, null, 0, 998);
                    } finally {
                        // Undo the translate
                        ((a5.a_2) draw.A().a_3).u(-posX, -posY);
                    }
                } finally {
                    // Restore the canvas and the previous size
                    drawContext.f().l();
                    drawContext.u(oldSize);
                }

                // Draw an overlay with the given alpha, then the background color
                long overlayColor = n1.q.b;
                // Order matters: the tinted overlay is drawn over the image, then the background
                // over both.
                p1.d_2.y(draw, n1.q.b(alpha, overlayColor), 0L, 126);
                p1.d_2.y(draw, this.background, 0L, 126);
                return Unit.INSTANCE;
            }
        }

        // No bitmap: just draw the background
        p1.d_2.y(draw, this.background, 0L, 126);
        return Unit.INSTANCE;
    }
}
