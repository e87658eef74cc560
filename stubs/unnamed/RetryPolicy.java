// Stands in for ExoPlayer's Loader.LoadErrorAction: an action type and a retry delay (C.TIME_UNSET for none).
package unnamed;

public final class RetryPolicy {
    public final int type;
    public final long retryDelayMillis;

    public RetryPolicy(int type, long retryDelayMillis) {
        this.type = type;
        this.retryDelayMillis = retryDelayMillis;
    }
}
