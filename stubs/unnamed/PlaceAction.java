// Stands in for the R8-merged placement lambda (Placeable.PlacementScope block); kind 1 places the placeable at 0, 0 (nothing is placed here).
package unnamed;

public final class PlaceAction implements r61 {
    public final PlacedNode placeable;
    public final byte kind;

    public PlaceAction(PlacedNode placeable, byte kind) {
        this.placeable = placeable;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object placementScope) {
        return UnitValue.INSTANCE;
    }
}
