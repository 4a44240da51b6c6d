// Adapter: androidx.car.app.model.c0_2 is androidx.car.app.model.OnClickListener.
package androidx.car.app.model;

public interface c0_2 extends OnClickListener {
}
