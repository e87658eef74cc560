package unnamed;

/** The CompositionLocal of the app's colour palette (bh2); the light palette where none is provided. */
public final class rp3 {
    public static final ps0 a = new ps0(() -> bh2.LIGHT);

    private rp3() {
    }
}
