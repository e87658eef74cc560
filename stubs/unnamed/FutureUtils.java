// Stands in for Guava's Futures (immediateFailedFuture, submit, transformAsync, catchingAsync) over ChainableFuture.
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class FutureUtils {
    private FutureUtils() {
    }

    public static ChainableFuture immediateFailed(Throwable error) {
        ChainableFuture result = new ChainableFuture();
        result.setException(error);
        return result;
    }

    public static ChainableFuture submit(Callable<?> task, Executor executor) {
        ChainableFuture result = new ChainableFuture();
        // Unlike Guava, cancelling the returned future neither skips nor interrupts the task here;
        // it still runs.
        executor.execute(() -> {
            try {
                result.set(task.call());
            } catch (Throwable t) {
                result.setException(t);
            }
        });
        return result;
    }

    public static ChainableFuture transformAsync(ListenableResult input, AsyncTransform function, Executor executor) {
        ChainableFuture result = new ChainableFuture();
        input.addListener(() -> {
            try {
                result.follow(function.apply(input.get()));
            } catch (ExecutionException e) {
                result.setException(e.getCause());
            } catch (CancellationException e) {
                result.cancel(false);
            } catch (Throwable t) {
                result.setException(t);
            }
        }, executor);
        return result;
    }

    public static ChainableFuture catchingAsync(ListenableResult input, Class<? extends Throwable> type, AsyncTransform fallback, Executor executor) {
        ChainableFuture result = new ChainableFuture();
        input.addListener(() -> {
            try {
                result.set(input.get());
            } catch (ExecutionException e) {
                Throwable cause = e.getCause();
                if (!type.isInstance(cause)) {
                    result.setException(cause);
                    return;
                }
                try {
                    result.follow(fallback.apply(cause));
                } catch (Throwable t) {
                    result.setException(t);
                }
            } catch (CancellationException e) {
                // Guava passes a CancellationException to the fallback when type matches it; here
                // the result is cancelled whatever type is.
                result.cancel(false);
            } catch (Throwable t) {
                result.setException(t);
            }
        }, executor);
        return result;
    }
}
