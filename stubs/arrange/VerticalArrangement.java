// Adapter: arrange.VerticalArrangement = Arrangement.Vertical; e0.h_2.c and the spacings are ones.
package arrange;

public interface VerticalArrangement extends e0.b_2 {
}
