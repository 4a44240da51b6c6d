// Adapter: graphics.Shapes.RECTANGLE = RectangleShape (as n1.m_2.a).
package graphics;

public final class Shapes {
    public static final androidx.car.app.messaging.model.f_2 RECTANGLE = n1.m_2.a;
}
