// Stands in for androidx.compose.animation.core.AnimationState: the current value, held in a mutable state.
package unnamed;

public final class AnimState {
    public final j72 value;

    public AnimState(Object initial) {
        this.value = new j72(initial);
    }
}
