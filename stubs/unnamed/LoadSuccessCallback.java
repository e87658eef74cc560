// Stands in for the Google Mobile Ads success callback a JavaScript engine load reports to.
package unnamed;

public interface LoadSuccessCallback {
    void onEngineLoaded(Object result);
}
