// Stands in for Compose's lazy-layout "key not found" marker.
package unnamed;

public final class LayoutDefaults {
    public static final Object missingKey = new Object();

    private LayoutDefaults() {
    }
}
