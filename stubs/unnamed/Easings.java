// Stands in for androidx.compose.animation.core.EasingKt: LINEAR = LinearEasing.
package unnamed;

public final class Easings {
    public static final Object LINEAR = new Object() {
        @Override
        public String toString() {
            return "LinearEasing";
        }
    };

    private Easings() {
    }
}
