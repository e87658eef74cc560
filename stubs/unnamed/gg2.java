// Stands in for the restart block of ApplicationUtils.ScrollableList (gg2, the HorizontalPager wrapper): composes it
// again with the same arguments (forced, changed | 1).
package unnamed;

public final class gg2 implements f71 {
    private final PagerStateHolder state;
    private final v32 modifier;
    private final zf2 contentPadding;
    private final o67 pageSize;
    private final dy alignment;
    private final rc3 flingBehavior;
    private final boolean userScrollEnabled;
    private final il0 snapProvider;
    private final mz0 placement;
    private final hc overscroll;
    private final hl0 scrollConnection;
    private final int changed;

    public gg2(PagerStateHolder state, v32 modifier, zf2 contentPadding, o67 pageSize, dy alignment, rc3 flingBehavior,
            boolean userScrollEnabled, il0 snapProvider, mz0 placement, hc overscroll, hl0 scrollConnection, int changed) {
        this.state = state;
        this.modifier = modifier;
        this.contentPadding = contentPadding;
        this.pageSize = pageSize;
        this.alignment = alignment;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.snapProvider = snapProvider;
        this.placement = placement;
        this.overscroll = overscroll;
        this.scrollConnection = scrollConnection;
        this.changed = changed;
    }

    @Override
    public Object j(Object composer, Object flags) {
        ApplicationUtils.ScrollableList(state, modifier, contentPadding, pageSize, alignment, flingBehavior, userScrollEnabled,
                snapProvider, placement, overscroll, scrollConnection, (y71) composer, changed | 1);
        return hv3.a;
    }
}
