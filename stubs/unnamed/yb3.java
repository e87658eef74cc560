// Stands in for androidx.compose.foundation.layout.SizeKt (yb3): a = fillMaxWidth, b = fillMaxSize, f / j = size(dp),
// k = widthIn(max = dp), c = height(dp). The elements are kept on the modifier chain, nothing is measured.
package unnamed;

public final class yb3 {
    public static final az0 a = new az0("fillMaxWidth");
    public static final az0 b = new az0("fillMaxSize");

    private yb3() {
    }

    public static v32 f(v32 modifier, float size) {
        return modifier.d(new ModifierElement("size", size));
    }

    public static v32 j(v32 modifier, float size) {
        return modifier.d(new ModifierElement("size", size));
    }

    public static v32 k(v32 modifier, float max) {
        return modifier.d(new ModifierElement("widthIn", max));
    }

    public static v32 c(v32 modifier, float height) {
        return modifier.d(new ModifierElement("height", height));
    }

    /** d = heightIn(min = dp), kept on the chain. */
    public static v32 d(v32 modifier, float min) {
        return modifier.d(new ModifierElement("heightIn", min));
    }
}
