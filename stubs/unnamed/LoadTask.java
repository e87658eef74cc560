// Stands in for the Google Mobile Ads load job: runs the request and completes the result future with its outcome.
package unnamed;

public final class LoadTask implements Runnable {
    private final LoadRequest request;
    private final LoadParams params;
    private final ChainableFuture future;

    public LoadTask(AppStateHolder holder, LoadRequest request, LoadParams params, ListenableResult future, byte kind, boolean b) {
        this.request = request;
        this.params = params;
        this.future = (ChainableFuture) future;
    }

    @Override
    public void run() {
        try {
            future.set(request.load(params));
        } catch (Exception e) {
            future.setException(e);
        }
    }
}
