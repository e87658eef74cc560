// Stands in for androidx.compose.animation.core.VectorConvertersKt: FLOAT = Float.VectorConverter.
package unnamed;

public final class Converters {
    /**
     * Only a marker; it converts nothing.
     */
    public static final Object FLOAT = new Object() {
        @Override
        public String toString() {
            return "Float.VectorConverter";
        }
    };

    private Converters() {
    }
}
