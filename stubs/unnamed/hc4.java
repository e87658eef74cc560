// Stands in for the listener of GMS Tasks.whenAll (hc4): completes the result once every task is done, with an ExecutionException when any failed.
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public final class hc4 implements lc2 {
    private final int count;
    private final TaskHandle result;
    private int finished;
    private int failed;
    private int canceled;
    private Exception firstFailure;

    public hc4(int count, TaskHandle result) {
        this.count = count;
        this.result = result;
    }

    @Override
    public synchronized void onSuccess(Object value) {
        finished++;
        check();
    }

    @Override
    public synchronized void onFailure(Exception exception) {
        failed++;
        if (firstFailure == null) {
            firstFailure = exception;
        }
        finished++;
        check();
    }

    @Override
    public synchronized void onCanceled() {
        canceled++;
        finished++;
        check();
    }

    private void check() {
        if (finished != count) {
            return;
        }
        if (failed > 0) {
            result.n(new ExecutionException(failed + " out of " + count + " underlying tasks failed", firstFailure));
        } else if (canceled > 0) {
            result.d = true;
            result.complete(null, new CancellationException("Task was canceled"));
        } else {
            result.l(null);
        }
    }
}
