// Stands in for the R8-merged effect lambda class re: kind 3 is the DisposableEffect of UiUtils.rememberViewState,
// which releases the view state (ye) when it leaves the composition.
package unnamed;

public final class re implements r61 {
    private final Object target;
    private final byte kind;

    public re(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        if (kind != 3) {
            throw new IllegalStateException("re kind " + kind);
        }
        ye state = (ye) target;
        return (qa7.DisposableResult) state::release;
    }
}
