// Stands in for kotlin.Result (aw2): the boxed outcome t (a value, or an ErrorResult failure) and exceptionOrNull (aw2.a)
// over the ErrorResult failures.
package unnamed;

public final class aw2 {
    public final Object t;

    public aw2(Object t) {
        this.t = t;
    }

    public static Throwable a(Object result) {
        return result instanceof ErrorResult ? ((ErrorResult) result).exception : null;
    }
}
