// Adapter: layout.ContentScale = androidx.compose.ui.layout.ContentScale (b2.m0_2 is one).
package layout;

public interface ContentScale extends androidx.compose.ui.layout.ContentScale {
}
