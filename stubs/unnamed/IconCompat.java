// Stands in for androidx IconCompat's package-private (type) constructor and mObj1 (the bitmap of a TYPE_BITMAP icon).
package unnamed;

public final class IconCompat {
    public final int mType;
    public Object mObj1;

    public IconCompat(int type) {
        this.mType = type;
    }
}
