// Stands in for the CompositionLocal of the app's colour palette (rp3.a) under the name ColorLocals.colors.
package unnamed;

public final class ColorLocals {
    public static final ps0 colors = rp3.a;

    private ColorLocals() {
    }
}
