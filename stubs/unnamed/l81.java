// Stands in for androidx.compose.ui.text.font.GenericFontFamily (l81): its name (d), e.g. "sans-serif".
package unnamed;

public final class l81 {
    public final String d;

    public l81(String d) {
        this.d = d;
    }
}
