// Adapter: maps.MapConstants.emptyMetadata = androidx.collection's ScatterMapKt.EmptyGroup.
package maps;

public final class MapConstants {
    public static final long[] emptyMetadata = androidx.collection.ScatterMapKt.EmptyGroup;
}
