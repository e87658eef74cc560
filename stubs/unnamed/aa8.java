// Stands in for the Google Mobile Ads service holder (aa8): B.c = its view utilities (k88).
package unnamed;

public final class aa8 {
    public static final aa8 B = new aa8();

    public final k88 c = new k88();
}
