// Adapter: x.e_2 = androidx.compose.animation.FlingCalculator (real, wrapped): a(velocity) = flingInfo(velocity),
// whose a = initialVelocity, b = distance, c = duration (ms).
package x;

import androidx.compose.animation.FlingCalculator;

public final class e_2 {
    public final FlingCalculator real;

    public e_2(FlingCalculator real) { this.real = real; }

    public Info a(float velocity) { return new Info(real.flingInfo(velocity)); }

    public static final class Info {
        public final float a, b;
        public final long c;

        Info(FlingCalculator.FlingInfo real) { a = real.getInitialVelocity(); b = real.getDistance(); c = real.getDuration(); }
    }
}
