// Stands in for the R8-merged offset lambda (kind 0): the animation state's current offset.
package unnamed;

public final class OffsetProvider implements p61 {
    public final AnimState state;
    public final byte kind;

    public OffsetProvider(AnimState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object a() {
        return state.value.getValue();
    }
}
