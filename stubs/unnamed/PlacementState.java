// Stands in for the state a lookahead placement predicate reads (AnimatedContent's transition state): its target state.
package unnamed;

public abstract class PlacementState {
    public final j72 targetState;

    protected PlacementState(Object target) {
        this.targetState = new j72(target);
    }
}
