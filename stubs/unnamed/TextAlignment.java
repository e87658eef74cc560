// Stands in for androidx.compose.ui.text.style.TextAlign (boxed value: 1 Left, 2 Right, 3 Center, ...).
package unnamed;

public final class TextAlignment {
    public final int value;

    public TextAlignment(int value) {
        this.value = value;
    }

    /** a = TextAlign.Center under its obfuscated name (ml3.a()). */
    public static TextAlignment a() {
        return new TextAlignment(3);
    }
}
