// Stands in for androidx.compose.foundation.gestures.snapping.SnapFlingBehavior (rc3): its layout provider, decay and
// snap specs.
package unnamed;

public final class rc3 {
    public final tg5 snapLayout;
    public final jk0 decaySpec;
    public final ze3 snapSpec;

    public rc3(tg5 snapLayout, jk0 decaySpec, ze3 snapSpec) {
        this.snapLayout = snapLayout;
        this.decaySpec = decaySpec;
        this.snapSpec = snapSpec;
    }
}
