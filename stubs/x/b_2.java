// Adapter: x.b_2 = androidx.compose.animation.AndroidFlingSpline.FlingResult; the static a(time) is
// AndroidFlingSpline.flingPosition(time), b its velocityCoefficient.
package x;

import androidx.compose.animation.AndroidFlingSpline;

public final class b_2 {
    public final float b;

    private b_2(AndroidFlingSpline.FlingResult real) { b = real.getVelocityCoefficient(); }

    public static b_2 a(float time) { return new b_2(AndroidFlingSpline.INSTANCE.flingPosition(time)); }
}
