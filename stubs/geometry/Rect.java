// Adapter: geometry.Rect = androidx.compose.ui.geometry.Rect (final, so wrapped): its four edges.
package geometry;

public final class Rect {
    public final float left, top, right, bottom;

    public Rect(androidx.compose.ui.geometry.Rect real) {
        left = real.getLeft();
        top = real.getTop();
        right = real.getRight();
        bottom = real.getBottom();
    }
}
