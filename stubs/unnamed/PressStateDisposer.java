// Stands in for the R8-merged DisposableEffect lambda (kind 15): when it leaves, the held press state is cleared.
package unnamed;

public final class PressStateDisposer implements r61 {
    public final j72 pressState;
    public final p61 onLongClick;
    public final byte kind;

    public PressStateDisposer(j72 pressState, p61 onLongClick, byte kind) {
        this.pressState = pressState;
        this.onLongClick = onLongClick;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        return (qa7.DisposableResult) () -> pressState.setValue(null);
    }
}
