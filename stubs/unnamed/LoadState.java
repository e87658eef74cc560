// Stands in for the Google Mobile Ads loader state: a lock, whether loading started, and the pending request.
package unnamed;

public final class LoadState {
    public final Object lock = new Object();
    public boolean started;
    public Object request;
}
