// Adapter: markers.Marker is kotlin.jvm.internal.markers.KMappedMarker.
package markers;

public interface Marker extends kotlin.jvm.internal.markers.KMappedMarker {
}
