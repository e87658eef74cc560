/*
 * Holds a z30 delegate behind the t52 interface, adding no behaviour.
 */
package unnamed;

public final class DelegatingWrapper implements t52 {
    public final z30 delegate;

    public DelegatingWrapper(z30 delegate) {
        this.delegate = delegate;
    }
}
