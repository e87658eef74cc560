// Stands in for Guava's FluentFuture / SettableFuture; hands on to java.util.concurrent.CompletableFuture.
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ChainableFuture implements ListenableResult {
    private final CompletableFuture<Object> future = new CompletableFuture<>();

    public static ChainableFuture from(ListenableResult source) {
        if (source instanceof ChainableFuture) {
            return (ChainableFuture) source;
        }
        // Unlike Guava's FluentFuture.from, whose wrapper forwards every call to source,
        // cancelling this copy leaves source running.
        ChainableFuture result = new ChainableFuture();
        result.follow(source);
        return result;
    }

    public boolean set(Object value) {
        return future.complete(value);
    }

    public boolean setException(Throwable error) {
        return future.completeExceptionally(error);
    }

    /** Completes this future as source completes. */
    void follow(ListenableResult source) {
        source.addListener(() -> {
            try {
                set(source.get());
            } catch (ExecutionException e) {
                setException(e.getCause());
            } catch (CancellationException e) {
                cancel(false);
            } catch (InterruptedException e) {
                setException(e);
            }
        }, Runnable::run);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        future.whenComplete((value, error) -> executor.execute(listener));
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return future.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return future.isCancelled();
    }

    @Override
    public boolean isDone() {
        return future.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return future.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return future.get(timeout, unit);
    }
}
