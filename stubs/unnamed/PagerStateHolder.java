// Stands in for androidx.compose.foundation.pager.PagerState as the snap position reads it: layout info, density, page extent.
package unnamed;

public class PagerStateHolder {
    public final LayoutInfo layoutInfo = new LayoutInfo();
    public DensityScale density = new DensityScale(1.0F);
    public int currentPage;
    public float currentPageOffsetFraction;

    public LayoutInfo layoutInfo() {
        return layoutInfo;
    }

    /** The page size plus the spacing between pages. */
    public int pageExtent() {
        return layoutInfo.pageSize + layoutInfo.itemSpacing;
    }
}
