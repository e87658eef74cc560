// Stands in for androidx.compose.ui.semantics.SemanticsConfiguration as CommonUtils reads it: its properties as a
// scatter map, whether it merges its descendants, whether it clears theirs (c53 is the same class as the obfuscated
// layer reads it, with a LinkedHashMap).
package unnamed;

public final class SemanticsConfig {
    public final PropertyMap properties = new PropertyMap();
    public boolean mergeDescendants;
    public boolean clearing;

    /** Takes the child's properties this configuration does not have yet. */
    public void mergeChild(SemanticsConfig child) {
        PropertyMap map = child.properties;
        for (int i = 0; i < map.capacity(); i++) {
            if (map.occupied(i) && !properties.containsKey(map.keys[i])) {
                properties.set(map.keys[i], map.values[i]);
            }
        }
    }
}
