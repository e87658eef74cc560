// Stands in for androidx.compose.ui.graphics.GraphicsLayerModifierKt (ff1): w = graphicsLayer(block); the block is
// kept, never run (nothing is drawn).
package unnamed;

public final class ff1 {
    private ff1() {
    }

    public static v32 w(v32 modifier, r61 block) {
        return modifier.d(new ModifierElement("graphicsLayer", block));
    }
}
