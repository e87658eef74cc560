// Stands in for androidx.compose.ui.autofill.ContentType (AndroidContentType): its autofill hints.
package unnamed;

public final class ContentType {
    public final String[] hints;

    public ContentType(String... hints) {
        this.hints = hints;
    }
}
