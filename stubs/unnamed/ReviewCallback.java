// Stands in for Play Core's review request callback (not served): completes the request's task.
package unnamed;

public final class ReviewCallback {
    public final ReviewClient client;
    public final TaskSource source;

    public ReviewCallback(ReviewClient client, TaskSource source, TaskSource result) {
        this.client = client;
        this.source = source;
    }
}
