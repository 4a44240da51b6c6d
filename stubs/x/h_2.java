// Adapter: x.h_2, an R8-merged holder (kind a, value b). Kind 4 is the per-dimension Animations of
// VectorizedFloatAnimationSpec(spec): c(i) = get(i), the one y.w_2 spec for every dimension.
package x;

public final class h_2 {
    public final int a;
    public final Object b;

    public h_2(int a, Object b) { this.a = a; this.b = b; }

    public y.w_2 c(int index) { return (y.w_2) b; }
}
