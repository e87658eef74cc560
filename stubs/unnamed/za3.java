// Stands in for the merged Compose modifier helpers called as za3: B = scale(scaleX, scaleY); h = a one-argument
// layout modifier of unknown meaning, kept under its obfuscated name; d = the pager layout (a "Pager" node on its
// modifier; no pages are given to it here).
package unnamed;

public final class za3 {
    private za3() {
    }

    public static v32 B(v32 modifier, float scaleX, float scaleY) {
        return modifier.d(new ModifierElement("scale", scaleX, scaleY));
    }

    public static v32 h(v32 modifier) {
        return modifier.d(new ModifierElement("za3.h"));
    }

    public static void d(v32 modifier, PagerStateHolder state, zf2 contentPadding, rc3 flingBehavior, boolean userScrollEnabled,
            hc overscroll, o67 pageSize, il0 snapProvider, dy alignment, mz0 placement, hl0 scrollConnection, y71 composer,
            int changed, int defaults) {
        UiNode node = composer.openNode("Pager", modifier);
        composer.q(true);
    }
}
