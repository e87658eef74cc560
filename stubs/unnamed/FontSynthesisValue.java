// Stands in for androidx.compose.ui.text.font.FontSynthesis (a value class over an int).
package unnamed;

public final class FontSynthesisValue {
    public final int value;

    public FontSynthesisValue(int value) {
        this.value = value;
    }
}
