// Stands in for Play Core's review request runnable (not served): without a review service it fails the request.
package unnamed;

public final class ReviewRequestTask implements Runnable {
    private final TaskSource source;

    public ReviewRequestTask(ReviewService service, TaskSource source, TaskSource result, ReviewCallback callback) {
        this.source = source;
    }

    @Override
    public void run() {
        source.setException(new IllegalStateException("no review service"));
    }
}
