// Stands in for androidx.compose.ui.graphics.Color(red, green, blue, alpha, colorSpace) under the name ColorFactory; hands on to cg0.c.
package unnamed;

public final class ColorFactory {
    private ColorFactory() {
    }

    public static long fromComponents(float red, float green, float blue, float alpha, p60 colorSpace) {
        return cg0.c(red, green, blue, alpha, colorSpace);
    }
}
