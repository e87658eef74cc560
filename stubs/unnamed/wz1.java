// Stands in for the Material 3 theme CompositionLocal (wz1.a), defaulting to the baseline typography.
package unnamed;

public final class wz1 {
    public static final ps0 a = new ps0(() -> new uz1(new uz1.Typography()));

    private wz1() {
    }
}
