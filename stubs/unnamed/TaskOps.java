// Stands in for com.google.android.gms.tasks.Tasks.await(task) (no timeout) and kotlin.text.StringsKt.contains.
package unnamed;

import java.util.concurrent.ExecutionException;

import kotlin.text.StringsKt;

public final class TaskOps {
    private TaskOps() {
    }

    /**
     * Unlike Tasks.await, the main thread is not refused here.
     */
    public static Object await(TaskHandle task) throws ExecutionException, InterruptedException {
        task.done.await();
        if (task.exception != null) {
            throw new ExecutionException(task.exception);
        }
        return task.result;
    }

    public static boolean contains(CharSequence text, String other) {
        return StringsKt.contains(text, other, false);
    }
}
