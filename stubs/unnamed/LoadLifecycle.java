// Stands in for the Google Mobile Ads loader lifecycle interface (start a load, learn of its cancellation).
package unnamed;

public interface LoadLifecycle {
    void startLoading();

    void onLoadCanceled();
}
