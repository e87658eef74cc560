// Stands in for androidx.compose.ui.text.input.TextFieldValue (ho3): the field's text (the selection is not kept).
package unnamed;

public final class ho3 {
    public final String text;

    public ho3(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ho3 && ((ho3) other).text.equals(text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        return "TextFieldValue(" + text + ")";
    }
}
