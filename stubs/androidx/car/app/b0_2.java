// Adapter: androidx.car.app.b0_2 is androidx.car.app.Screen.
package androidx.car.app;

public abstract class b0_2 extends Screen {
    protected b0_2(CarContext carContext) {
        super(carContext);
    }
}
