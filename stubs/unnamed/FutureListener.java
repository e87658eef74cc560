// Stands in for Guava's AbstractFuture.Listener: a node of a future's listener stack (its members are not used here).
package unnamed;

public final class FutureListener {
}
