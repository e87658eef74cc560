// Stands in for the pager's SnapLayoutInfoProvider (tg5): the state, its snap position and snap distance.
package unnamed;

public final class tg5 {
    public final PagerStateHolder state;
    public final ComposeContentLambda positionProvider;
    public final ng2 snapDistance;

    public tg5(PagerStateHolder state, ComposeContentLambda positionProvider, ng2 snapDistance) {
        this.state = state;
        this.positionProvider = positionProvider;
        this.snapDistance = snapDistance;
    }
}
