// Stands in for androidx.compose.ui.Alignment (ey).
package unnamed;

public final class ey {
    private final String name;

    ey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
