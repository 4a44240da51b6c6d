// Adapter: graphics.Graphics.rectangleShape = RectangleShape (as n1.m_2.a); color = Color(Long).
package graphics;

public final class Graphics {
    public static final androidx.car.app.messaging.model.f_2 rectangleShape = n1.m_2.a;

    /** color = androidx.compose.ui.graphics.Color(Long): an ARGB long as a Color. */
    public static long color(long argb) { return androidx.compose.ui.graphics.ColorKt.Color(argb); }
}
