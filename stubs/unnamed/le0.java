// Stands in for the inlined "set the composite key hash" step of Box/Row/Column emission (le0.t) and for a new
// PathBuilder that starts with moveTo (le0.s); k = the concatenation of three strings (kotlin's string template).
package unnamed;

public final class le0 {
    public static PathBuilder s(float x, float y) {
        PathBuilder path = new PathBuilder((byte) 12);
        path.moveTo(x, y);
        return path;
    }

    public static void t(int hash, y71 composer, f71 setter, y71 sameComposer) {
        setter.j(composer.node(), hash);
    }

    public static String k(String first, String second, String third) {
        return first + second + third;
    }
}
