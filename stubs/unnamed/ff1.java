// Stands in for androidx.compose.ui.graphics.GraphicsLayerModifierKt (ff1): w = graphicsLayer(block); the block is
// kept, never run (nothing is drawn). Merged under the same name: a / b = ContextMenuArea for a selection manager (p43)
// / text field selection manager (ao3): the content is composed, no menu is shown.
package unnamed;

public final class ff1 {
    private ff1() {
    }

    public static v32 w(v32 modifier, r61 block) {
        return modifier.d(new ModifierElement("graphicsLayer", block));
    }

    public static void a(p43 manager, f71 content, y71 composer, int changed) {
        composer.X(-1985516685);
        content.j(composer, (changed >> 3) & 0xe);
        composer.q(false);
    }

    public static void b(ao3 manager, f71 content, y71 composer, int changed) {
        composer.X(-1985516686);
        content.j(composer, (changed >> 3) & 0xe);
        composer.q(false);
    }
}
