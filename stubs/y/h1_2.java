// Adapter: y.h1_2 = androidx.compose.animation.core.VectorizedFiniteAnimationSpec under the code's names:
// i = getValueFromNanos, p = getVelocityFromNanos, m = getEndVelocity, b = getDurationNanos (vectors as y.o_2).
package y;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedFiniteAnimationSpec;

public interface h1_2 extends VectorizedFiniteAnimationSpec<AnimationVector> {
    o_2 i(long playTimeNanos, o_2 initialValue, o_2 targetValue, o_2 initialVelocity);
    o_2 p(long playTimeNanos, o_2 initialValue, o_2 targetValue, o_2 initialVelocity);
    o_2 m(o_2 initialValue, o_2 targetValue, o_2 initialVelocity);
    long b(o_2 initialValue, o_2 targetValue, o_2 initialVelocity);

    @Override default AnimationVector getValueFromNanos(long t, AnimationVector v, AnimationVector target, AnimationVector velocity) {
        return i(t, new o_2(v), new o_2(target), new o_2(velocity)).real;
    }
    @Override default AnimationVector getVelocityFromNanos(long t, AnimationVector v, AnimationVector target, AnimationVector velocity) {
        return p(t, new o_2(v), new o_2(target), new o_2(velocity)).real;
    }
    /**
     * Unlike the library's default, which reads the velocity at getDurationNanos, this end
     * velocity comes only from m.
     */
    @Override default AnimationVector getEndVelocity(AnimationVector v, AnimationVector target, AnimationVector velocity) {
        return m(new o_2(v), new o_2(target), new o_2(velocity)).real;
    }
    @Override default long getDurationNanos(AnimationVector v, AnimationVector target, AnimationVector velocity) {
        return b(new o_2(v), new o_2(target), new o_2(velocity));
    }
}
