// Stands in for androidx.compose.foundation.layout.FillElement (az0): fillMaxWidth / fillMaxSize, kept, not measured.
package unnamed;

public final class az0 implements v32, FillModifier {
    public final String name;

    public az0(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
