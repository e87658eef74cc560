// Stands in for com.google.android.gms.tasks.Task: a result or failure that arrives once.
package unnamed;

import java.util.concurrent.CountDownLatch;

public class TaskHandle {
    final CountDownLatch done = new CountDownLatch(1);
    Object result;
    Exception exception;

    synchronized boolean complete(Object result, Exception exception) {
        if (done.getCount() == 0) {
            return false;
        }
        this.result = result;
        this.exception = exception;
        done.countDown();
        return true;
    }
}
