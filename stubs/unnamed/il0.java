// Stands in for the pager's snap position provider (il0): the state and the layout direction.
package unnamed;

public final class il0 {
    public final PagerStateHolder state;
    public final DirectionType layoutDirection;

    public il0(PagerStateHolder state, DirectionType layoutDirection) {
        this.state = state;
        this.layoutDirection = layoutDirection;
    }
}
