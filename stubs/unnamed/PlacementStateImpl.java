// Stands in for the transition state implementation behind PlacementState.
package unnamed;

public final class PlacementStateImpl extends PlacementState {
    public PlacementStateImpl(Object target) {
        super(target);
    }
}
