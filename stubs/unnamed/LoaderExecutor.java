// Stands in for ExoPlayer's Loader (holds the executor its loads run on).
package unnamed;

import java.util.concurrent.ExecutorService;

public final class LoaderExecutor {
    public final ExecutorService executor;

    public LoaderExecutor(ExecutorService executor, byte kind) {
        this.executor = executor;
    }
}
