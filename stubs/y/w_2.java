// Adapter: y.w_2 = androidx.compose.animation.core.FloatAnimationSpec (real, wrapped): b = getValueFromNanos,
// c = getVelocityFromNanos, d = getDurationNanos, e = getEndVelocity.
package y;

import androidx.compose.animation.core.FloatAnimationSpec;

/**
 * Holds the spec without being a FloatAnimationSpec and has no vectorize, so pass real where a
 * spec is wanted.
 */
public final class w_2 {
    public final FloatAnimationSpec real;

    public w_2(FloatAnimationSpec real) { this.real = real; }

    public float b(long t, float initial, float target, float velocity) { return real.getValueFromNanos(t, initial, target, velocity); }
    public float c(long t, float initial, float target, float velocity) { return real.getVelocityFromNanos(t, initial, target, velocity); }
    public long d(float initial, float target, float velocity) { return real.getDurationNanos(initial, target, velocity); }
    public float e(float initial, float target, float velocity) { return real.getEndVelocity(initial, target, velocity); }
}
