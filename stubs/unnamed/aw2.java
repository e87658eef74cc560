// Stands in for kotlin.Result.exceptionOrNull (aw2.a) over the ErrorResult failures.
package unnamed;

public final class aw2 {
    public static Throwable a(Object result) {
        return result instanceof ErrorResult ? ((ErrorResult) result).exception : null;
    }
}
