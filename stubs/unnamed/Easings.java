// Stands in for androidx.compose.animation.core.EasingKt: LINEAR = LinearEasing; a, b = two of its other easings under
// their obfuscated names (xs0.a, xs0.b in the Kotlin files; which ones is not known).
package unnamed;

public final class Easings {
    public static final Object LINEAR = new Object() {
        @Override
        public String toString() {
            return "LinearEasing";
        }
    };

    public static final Object a = new Object() {
        @Override
        public String toString() {
            return "xs0.a";
        }
    };

    public static final Object b = new Object() {
        @Override
        public String toString() {
            return "xs0.b";
        }
    };

    private Easings() {
    }
}
