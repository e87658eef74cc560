// Stands in for the Google Mobile Ads service registry (holds the request filter).
package unnamed;

public final class AdServices {
    public static final AdServices instance = new AdServices();

    public final RequestFilter requestFilter = new RequestFilter();
}
