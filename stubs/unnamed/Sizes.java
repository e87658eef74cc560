// Stands in for androidx.compose.foundation.layout.SizeKt's width, height, size(dp) and size(width, height) whose obfuscated names are
// not known (size and fillMaxWidth are yb3.f / yb3.a); kept on the chain, nothing is measured.
package unnamed;

public final class Sizes {
    private Sizes() {
    }

    public static v32 width(v32 modifier, float width) {
        return modifier.d(new ModifierElement("width", width));
    }

    public static v32 height(v32 modifier, float height) {
        return modifier.d(new ModifierElement("height", height));
    }

    public static v32 boxSize(v32 modifier, float size) {
        return modifier.d(new ModifierElement("size", size));
    }

    public static v32 size(v32 modifier, float width, float height) {
        return modifier.d(new ModifierElement("size", width, height));
    }

    public static v32 size(v32 modifier, float size) {
        return modifier.d(new ModifierElement("size", size));
    }
}
