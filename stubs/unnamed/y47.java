// Stands in for the Google Mobile Ads future callback (n = onSuccess, r = onFailure).
package unnamed;

public interface y47 {
    void n(Object result);

    void r(Throwable error);
}
