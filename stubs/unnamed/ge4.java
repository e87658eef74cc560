// Stands in for androidx.compose.foundation.layout.Arrangement (ge4): t = Start, u = Top, v = Center.
package unnamed;

public final class ge4 {
    public static final po t = new Named("Start");
    public static final qo u = new Named("Top");
    public static final Named v = new Named("Center");

    private ge4() {
    }

    /** A fixed arrangement, known by its name. */
    public static final class Named implements po, qo {
        private final String name;

        Named(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
