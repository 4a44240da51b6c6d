/*
 * Supplies a click listener whose onClick does nothing when called.
 */
package app.dashboard;

public final class EmptyClickListener implements androidx.car.app.model.c0_2 {
    @Override  // androidx.car.app.model.c0_2
    public final void onClick() {
    }
}
