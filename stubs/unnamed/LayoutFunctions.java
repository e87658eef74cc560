// Stands in for merged Compose layout helpers under the name LayoutFunctions: START = Arrangement.Start (ge4.t);
// isForward and currentPageOffset = the pager's fling direction and its scroll position in pixels.
package unnamed;

public final class LayoutFunctions {
    public static final po START = ge4.t;

    private LayoutFunctions() {
    }

    /** A negative velocity moves towards later pages. */
    public static boolean isForward(PagerStateHolder pager, float velocity) {
        return velocity < 0.0F;
    }

    public static float currentPageOffset(PagerStateHolder pager) {
        return (pager.currentPage + pager.currentPageOffsetFraction) * pager.pageExtent();
    }
}
