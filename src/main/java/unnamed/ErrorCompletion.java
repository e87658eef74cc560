/*
 * Subclass of b2 whose k override throws a NullPointerException for every argument, since throw
 * null raises one.
 */
package unnamed;

public final class ErrorCompletion extends b2 {
    @Override
    public final boolean k(Throwable th) {
        throw null;
    }
}
