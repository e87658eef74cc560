// Stands in for androidx.compose.foundation.layout.SizeKt under the name SizeModifiers; hands on to yb3.
package unnamed;

public final class SizeModifiers {
    public static final v32 FILL_WIDTH = yb3.a;
    public static final v32 FILL_SIZE = yb3.b;

    private SizeModifiers() {
    }

    public static v32 size(v32 modifier, float size) {
        return yb3.f(modifier, size);
    }

    /**
     * Unlike Compose's height, which constrains measurement, this only appends a "height" element
     * through Sizes.height instead of yb3.
     */
    public static v32 height(v32 modifier, float height) {
        return Sizes.height(modifier, height);
    }

    public static v32 width(v32 modifier, float width) {
        return yb3.k(modifier, width);
    }

    // The same members under the names LicenseScreenContent calls.
    public static final FillModifier fullWidth = yb3.a;
    public static final FillModifier fullSize = yb3.b;

    public static v32 withMaxWidth(v32 modifier, float max) {
        return yb3.k(modifier, max);
    }

    public static v32 withHeight(v32 modifier, float height) {
        return Sizes.height(modifier, height);
    }

    public static v32 withSize(v32 modifier, float size) {
        return yb3.f(modifier, size);
    }
}
