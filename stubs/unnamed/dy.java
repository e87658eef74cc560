// Stands in for androidx.compose.ui.Alignment.Vertical (dy).
package unnamed;

/**
 * Aligns nothing; only named.
 */
public final class dy implements VerticalAlign {
    private final String name;

    dy(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
