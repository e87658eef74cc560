package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

/** Once the activity has a context, AppCompat's view factory is installed (it inflates the AppCompat widgets). */
public final class ContextAvailableLambda implements BaseActivity.OnContextAvailableListener {
    private final AppCompatActivity activity;

    public ContextAvailableLambda(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.getDelegate().installViewFactory();
    }
}
