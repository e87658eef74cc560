// Stands in for androidx.compose.ui.text.TextStyle (jp3): font size (packed sp) and weight; never applied here.
package unnamed;

public final class jp3 implements TextLook {
    public final long fontSize;
    public final s41 fontWeight;

    public jp3(long fontSize, s41 fontWeight) {
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
    }
}
