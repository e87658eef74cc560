// Stands in for Compose's SemanticsNode(root, mergingEnabled) factory (rootNode); the plain tree has no merging.
package unnamed;

public final class ProtoInternal {
    private ProtoInternal() {
    }

    public static h53 rootNode(h53 root, boolean mergingEnabled) {
        return root;
    }
}
