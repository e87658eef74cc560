// Stands in for the merged Compose helpers called as nx4: k = background(color, shape), j = background(brush, shape)
// with a defaults mask, v = painterResource(id), b = Canvas(modifier, onDraw) (a leaf node; onDraw is kept on its
// modifier and never run).
package unnamed;

public final class nx4 {
    private nx4() {
    }

    public static v32 k(v32 modifier, long color, wc1 shape) {
        return modifier.d(new ModifierElement("background", Long.toHexString(color), shape));
    }

    public static v32 j(v32 modifier, e10 brush, wc1 shape, int mask) {
        return modifier.d(new ModifierElement("background", brush, (mask & 2) != 0 ? ke5.e : shape));
    }

    public static ResourcePainter v(int id, y71 composer) {
        return new ResourcePainter(id);
    }

    public static void b(v32 modifier, r61 onDraw, y71 composer, int changed) {
        composer.leaf("Canvas", modifier.d(new ModifierElement("drawBehind", onDraw)));
    }

    /** The painter of a drawable resource: its id; the drawable is never loaded. */
    public static final class ResourcePainter {
        public final int id;

        public ResourcePainter(int id) {
            this.id = id;
        }

        @Override
        public String toString() {
            return "painterResource(0x" + Integer.toHexString(id) + ")";
        }
    }
}
