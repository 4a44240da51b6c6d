/*
 * Declares an empty final subclass that adds no members of its own.
 */
package app.dashboard;

public final class LapCarScreen extends androidx.car.app.b0_2 {
}
