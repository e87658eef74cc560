// Stands in for kotlinx.coroutines' IncompleteStateBox (mg1): a the boxed job state.
package unnamed;

public final class mg1 {
    public final Object a;

    public mg1(Object a) {
        this.a = a;
    }
}
