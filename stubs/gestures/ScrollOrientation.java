// Adapter: gestures.ScrollOrientation = androidx.compose.foundation.gestures.Orientation (an enum, so wrapped:
// one wrapper per constant).
package gestures;

import androidx.compose.foundation.gestures.Orientation;

public final class ScrollOrientation {
    public static final ScrollOrientation Vertical = new ScrollOrientation(Orientation.Vertical);
    public static final ScrollOrientation Horizontal = new ScrollOrientation(Orientation.Horizontal);

    public final Orientation real;

    private ScrollOrientation(Orientation real) { this.real = real; }
}
