// Adapter: layouts.HorizontalArrangement = Arrangement.Horizontal; e0.h_2.a and the spacings are ones.
package layouts;

public interface HorizontalArrangement extends e0.i0_2 {
}
