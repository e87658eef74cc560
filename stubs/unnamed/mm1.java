// Stands in for kotlin.jvm.internal.markers.KMutableMap (mm1).
package unnamed;

public interface mm1 extends kotlin.jvm.internal.markers.KMutableMap {
}
