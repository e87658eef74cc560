// Stands in for com.google.android.gms.tasks.Task: a result or failure that arrives once (h = getResult under its
// obfuscated name).
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class TaskHandle {
    /** Stands in for com.google.android.gms.tasks.OnCompleteListener. */
    public interface OnComplete {
        void onComplete(TaskHandle task);
    }

    final CountDownLatch done = new CountDownLatch(1);
    Object result;
    Exception exception;
    private final List<OnComplete> listeners = new ArrayList<>();

    public boolean isSuccessful() {
        return done.getCount() == 0 && exception == null;
    }

    public Exception getException() {
        return exception;
    }

    public Object getResult() {
        return result;
    }

    public Object h() {
        return getResult();
    }

    /** The listener runs on the main thread once the task is complete (at once if it already is). */
    public TaskHandle addOnCompleteListener(OnComplete listener) {
        synchronized (this) {
            if (done.getCount() != 0) {
                listeners.add(listener);
                return this;
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }

    synchronized boolean complete(Object result, Exception exception) {
        if (done.getCount() == 0) {
            return false;
        }
        this.result = result;
        this.exception = exception;
        done.countDown();
        for (OnComplete listener : listeners) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        }
        listeners.clear();
        return true;
    }
}
