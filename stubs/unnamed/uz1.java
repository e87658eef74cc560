// Stands in for the Material 3 theme value read from wz1.a (uz1): b = its Typography (g titleLarge, h titleMedium,
// k bodyMedium, l bodySmall, m labelLarge, n labelMedium, o labelSmall; Material 3 baseline sizes and weights).
package unnamed;

public final class uz1 {
    public final Typography b;

    public uz1(Typography b) {
        this.b = b;
    }

    public static final class Typography {
        public final jp3 g = new jp3(t18.x(22), s41.v);
        public final jp3 h = new jp3(t18.x(16), s41.w);
        public final jp3 k = new jp3(t18.x(14), s41.v);
        public final jp3 l = new jp3(t18.x(12), s41.v);
        public final jp3 m = new jp3(t18.x(14), s41.w);
        public final jp3 n = new jp3(t18.x(12), s41.w);
        public final jp3 o = new jp3(t18.x(11), s41.w);
    }
}
