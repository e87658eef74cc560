// Stands in for com.google.android.gms.tasks.Task: a result or failure that arrives once (gc8 is its obfuscated name: h =
// getResult, n / l = set exception / result, j = isSuccessful, i = isComplete, g = getException, d = canceled flag, d / c
// = add a success / failure listener on an executor, b = the listener queue, q = run the queue once complete).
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
        q();
        return true;
    }

    /** A listener queued on the task: runs once the task is complete. */
    public interface Entry {
        void run(TaskHandle task);
    }

    /** The task's listener queue (f = add). */
    public static final class Queue {
        private final List<Entry> entries = new ArrayList<>();

        public synchronized void f(Entry entry) {
            entries.add(entry);
        }

        synchronized List<Entry> drain() {
            List<Entry> drained = new ArrayList<>(entries);
            entries.clear();
            return drained;
        }
    }

    public boolean d;
    public final Queue b = new Queue();

    public void n(Exception exception) {
        if (!complete(null, exception)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public void l(Object result) {
        if (!complete(result, null)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public boolean j() {
        return isSuccessful() && !d;
    }

    public boolean i() {
        return done.getCount() == 0;
    }

    public Exception g() {
        return getException();
    }

    public TaskHandle d(java.util.concurrent.Executor executor, lc2 listener) {
        b.f(task -> {
            if (task.j()) {
                executor.execute(() -> listener.onSuccess(task.h()));
            }
        });
        q();
        return this;
    }

    public TaskHandle c(java.util.concurrent.Executor executor, lc2 listener) {
        b.f(task -> {
            if (!task.j() && !task.d) {
                executor.execute(() -> listener.onFailure(task.g()));
            }
        });
        q();
        return this;
    }

    public void q() {
        if (i()) {
            for (Entry entry : b.drain()) {
                entry.run(this);
            }
        }
    }
}
