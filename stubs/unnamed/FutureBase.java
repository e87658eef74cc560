// Stands in for Guava's AbstractFuture state as its SynchronizedHelper (CommonUtils) updates it: value, listener
// stack head, waiter stack head.
package unnamed;

public class FutureBase {
    public volatile Object value;
    public volatile FutureListener listeners;
    public volatile FutureWaiter waiters;
}
