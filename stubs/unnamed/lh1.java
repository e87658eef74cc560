// Stands in for the State of an infinite transition's animated float (lh1, InfiniteTransition.TransitionAnimationState):
// nothing runs frames here, so it holds its initial value.
package unnamed;

public final class lh1 implements nf3 {
    private final Object value;

    public lh1(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
