// Stands in for the default snap animation spec holder of the pager's fling behavior.
package unnamed;

public final class SnapSpecs {
    public static final SnapSpec DEFAULT = new SnapSpec();

    private SnapSpecs() {
    }
}
