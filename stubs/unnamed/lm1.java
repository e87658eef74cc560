// Stands in for kotlin.jvm.internal.markers.KMappedMarker (lm1).
package unnamed;

public interface lm1 extends kotlin.jvm.internal.markers.KMappedMarker {
}
