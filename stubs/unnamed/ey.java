// Stands in for androidx.compose.ui.Alignment (ey).
package unnamed;

public final class ey implements BoxAlign {
    private final String name;

    ey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
