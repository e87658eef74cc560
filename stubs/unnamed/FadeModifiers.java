// Stands in for androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer and AlphaKt.alpha (a graphics layer
// of that alpha): kept on the chain with its alpha.
package unnamed;

public final class FadeModifiers {
    private FadeModifiers() {
    }

    public static v32 graphicsLayer(v32 modifier, float scaleX, float scaleY, float alpha, float translationX,
            Object shape, boolean clip, int mask) {
        return modifier.d(new ModifierElement("graphicsLayer", alpha));
    }

    public static v32 alpha(v32 modifier, float alpha) {
        return modifier.d(new ModifierElement("graphicsLayer", alpha));
    }
}
