/*
 * Completes a TaskResultSource from a Status. When status.l() is true the object becomes the
 * result; otherwise a StatusException wrapping the status becomes the failure.
 */
package play.connection;

import com.google.android.gms.common.api.Status;

import gmsapi.StatusException;
import tasks.TaskResultSource;

public abstract class TaskCompleter {

    public static void completeTask(Status status, Object object, TaskResultSource taskCompletionSource) {
        if (status.l()) {
            taskCompletionSource.setResult(object);
        } else {
            taskCompletionSource.setException(new StatusException(status));
        }
    }
}
