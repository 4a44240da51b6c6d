// Adapter: y.o_2 = androidx.compose.animation.core.AnimationVector (real, wrapped): c() = newVector, b() = size,
// a(i) = get(i), e(value, i) = set(i, value).
package y;

import androidx.compose.animation.core.AnimationVector;

public final class o_2 {
    public final AnimationVector real;

    public o_2(AnimationVector real) { this.real = real; }

    public o_2 c() { return new o_2(real.newVector$animation_core_release()); }
    public int b() { return real.getSize$animation_core_release(); }
    public float a(int i) { return real.get$animation_core_release(i); }
    public void e(float value, int i) { real.set$animation_core_release(i, value); }
}
