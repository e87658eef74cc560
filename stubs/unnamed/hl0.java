// Stands in for the pager's nested scroll connection (hl0): the state, the bring-into-view spec and the direction.
package unnamed;

public final class hl0 {
    public final PagerStateHolder state;
    public final z00 bringIntoView;
    public final DirectionType layoutDirection;

    public hl0(PagerStateHolder state, z00 bringIntoView, DirectionType layoutDirection) {
        this.state = state;
        this.bringIntoView = bringIntoView;
        this.layoutDirection = layoutDirection;
    }
}
