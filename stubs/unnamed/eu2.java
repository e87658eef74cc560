// Stands in for androidx.compose.runtime.RememberObserverHolder (eu2): a = the wrapped observer.
package unnamed;

public final class eu2 {
    public final du2 wrapped;

    public eu2(du2 wrapped) {
        this.wrapped = wrapped;
    }

    public du2 a() {
        return wrapped;
    }
}
