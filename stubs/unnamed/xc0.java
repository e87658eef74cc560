// Stands in for androidx.compose.ui.layout.ContentScale.Companion: a = Crop.
package unnamed;

public final class xc0 {
    public static final wn7 a = new wn7() {
        @Override
        public String toString() {
            return "Crop";
        }
    };

    private xc0() {
    }
}
