// Stands in for Guava's AbstractFuture.Waiter: a thread waiting on a future, linked to the next waiter.
package unnamed;

public final class FutureWaiter {
    public volatile Thread thread;
    public volatile FutureWaiter next;
}
