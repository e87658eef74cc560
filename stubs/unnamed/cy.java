// Stands in for androidx.compose.ui.Alignment.Horizontal (cy).
package unnamed;

/**
 * Only a name; unlike Compose's interface, nothing is aligned.
 */
public final class cy implements HorizontalAlign {
    private final String name;

    cy(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
