// Stands in for the Google Mobile Ads future steps: unwrap an ExecutionException to its cause, pass a load result on.
package unnamed;

public final class FutureFunctions {
    public static final AsyncTransform executionFallback = error -> {
        Throwable cause = ((Throwable) error).getCause();
        return FutureUtils.immediateFailed(cause != null ? cause : (Throwable) error);
    };

    public static final AsyncTransform resultTransform = value -> {
        ChainableFuture result = new ChainableFuture();
        result.set(value);
        return result;
    };

    private FutureFunctions() {
    }
}
