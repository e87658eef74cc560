// Stands in for the Compose helper that turns a ContentType into the View autofill hints.
package unnamed;

public final class ContentTypes {
    private ContentTypes() {
    }

    public static String[] autofillHints(ContentType type) {
        return type.hints;
    }
}
