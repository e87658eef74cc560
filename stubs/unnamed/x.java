// Stands in for the R8 lambda class x; kind 29 is LazyLayoutPinnableItem's DisposableEffect: on dispose the item lets
// go of its pins.
package unnamed;

public final class x implements r61 {
    private final Object target;
    private final byte kind;

    public x(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        if (kind != 29) {
            throw new IllegalStateException("x kind " + kind);
        }
        gq1 item = (gq1) target;
        return (qa7.DisposableResult) item::f;
    }
}
