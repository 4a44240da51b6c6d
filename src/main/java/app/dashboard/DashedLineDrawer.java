/*
 * Draws every Guide in the list as a dashed line of the stored color and width. Vertical guides
 * span x = at from y 0 to the low-half float of d(), and horizontal ones span y = at from x 0 to
 * its high-half float.
 */
package app.dashboard;

import android.graphics.DashPathEffect;
import drawscope.DrawScope;
import graphics.AndroidPathEffect;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class DashedLineDrawer implements Function1 {
    public final float interval;
    public final List guides;
    public final long color;
    public final float width;

    public DashedLineDrawer(float interval, List guides, long color, float width) {
        this.interval = interval;
        this.guides = guides;
        this.color = color;
        this.width = width;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        DrawScope drawScope = (DrawScope) scopeArg;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        float[] intervals = {this.interval, this.interval};
        // Dash and gap are both interval long, with phase 0. One effect object serves every line,
        // and an empty list draws nothing.
        AndroidPathEffect dash = new AndroidPathEffect(new DashPathEffect(intervals, 0.0f));
        for (Guide guide : (List<Guide>) this.guides) {
            float at = guide.at;
            boolean vertical = guide.vertical;
            long lineColor = this.color;
            float lineWidth = this.width;
            if (vertical) {
                // The low word is masked so that a negative float's sign-extended bits cannot
                // spill into x. For example, at 40 with a low half of 300 gives a line from (40,0)
                // to (40,300).
                DrawScope.X(drawScope, lineColor, ((long) Float.floatToRawIntBits(at) << 32) | (4294967295L & Float.floatToRawIntBits(0.0f)), (4294967295L & Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.d() & 4294967295L)))) | ((long) Float.floatToRawIntBits(at) << 32), lineWidth, 0, dash, 464);
            } else {
                DrawScope.X(drawScope, lineColor, ((long) Float.floatToRawIntBits(0.0f) << 32) | (4294967295L & Float.floatToRawIntBits(at)), ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.d() >> 32))) << 32) | (4294967295L & Float.floatToRawIntBits(at)), lineWidth, 0, dash, 464);
            }
        }
        return Unit.INSTANCE;
    }
}
