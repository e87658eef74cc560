// Stands in for Compose's SemanticsNode(root, mergingEnabled) factory (rootNode); the plain tree has no merging. Merged
// under the same name (no6 in the first commit): D = rememberScrollState, G = verticalScroll (kept on the chain; nothing
// scrolls here).
package unnamed;

public final class ProtoInternal {
    private ProtoInternal() {
    }

    public static h53 rootNode(h53 root, boolean mergingEnabled) {
        return root;
    }

    public static ScrollState D(y71 composer) {
        Object remembered = composer.M();
        if (remembered == ia0.a) {
            remembered = new ScrollState(0);
            composer.g0(remembered);
        }
        return (ScrollState) remembered;
    }

    public static v32 G(v32 modifier, ScrollState state) {
        return modifier.d(new ModifierElement("verticalScroll", state));
    }

    /** The scroll position of one scrollable container. */
    public static final class ScrollState {
        public final j72 value;

        public ScrollState(int initial) {
            this.value = new j72(initial);
        }
    }
}
