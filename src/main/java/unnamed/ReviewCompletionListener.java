package unnamed;

import android.app.Activity;
import android.util.Log;

/**
 * Kind 3: the end of MainActivity's in-app review request. A failed request (no Play Store, error -1) is logged and
 * the app goes on; a granted one goes on to the review flow with the review info it returned.
 */
public final class ReviewCompletionListener implements TaskHandle.OnComplete {
    private final ProductParamsItemBuilder manager;
    private final Activity activity;
    private final byte kind;

    public ReviewCompletionListener(ProductParamsItemBuilder manager, Activity activity, byte kind) {
        this.manager = manager;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete(TaskHandle task) {
        if (!task.isSuccessful()) {
            Exception error = task.getException();
            int code = error instanceof ReviewApiException ? ((ReviewApiException) error).getErrorCode() : -100;
            Log.w("GreenNet", "In-app review unavailable (" + code + ")", error);
        } else {
            manager.launchReviewFlow(activity, task.getResult());
        }
    }
}
