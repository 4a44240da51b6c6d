// Adapter: layout.HorizontalArrangement = Arrangement.Horizontal; e0.h_2.a and the spacings are ones.
package layout;

public interface HorizontalArrangement extends e0.i0_2 {
}
