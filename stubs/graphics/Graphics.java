// Adapter: graphics.Graphics.rectangleShape = RectangleShape (as n1.m_2.a).
package graphics;

public final class Graphics {
    public static final androidx.car.app.messaging.model.f_2 rectangleShape = n1.m_2.a;
}
