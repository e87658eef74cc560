// Stands in for the Compose placement lambda a pager page is measured with (captures the constraints and the layout).
package unnamed;

public final class PageCallback {
    public final PageConstraints constraints;
    public final AppStateHolder layout;

    public PageCallback(PageConstraints constraints, AppStateHolder layout, byte kind) {
        this.constraints = constraints;
        this.layout = layout;
    }
}
