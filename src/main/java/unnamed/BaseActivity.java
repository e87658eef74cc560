package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's base activity: an AppCompatActivity that also offers what its subclasses reach for on newer AndroidX
 * releases: the saved-state registry controller, context-available listeners (run as the activity is created) and
 * a listener for the result of an activity it starts (the Activity Result API).
 */
public class BaseActivity extends AppCompatActivity {
    /** Stands in for SavedStateRegistryController: the registry, wrapped as the callers use it. */
    public static final class SavedStateController {
        public final ProductParamsItemBuilder savedStateRegistry;

        SavedStateController(ProductParamsItemBuilder savedStateRegistry) {
            this.savedStateRegistry = savedStateRegistry;
        }
    }

    /** Stands in for androidx.activity.contextaware.OnContextAvailableListener. */
    public interface OnContextAvailableListener {
        void onContextAvailable(Context context);
    }

    /** Stands in for androidx.activity.result.ActivityResultCallback: the result code of a started activity. */
    public interface OnResultListener {
        void onResult(int resultCode);
    }

    public final SavedStateController savedStateRegistryController =
            new SavedStateController(new ProductParamsItemBuilder(getSavedStateRegistry()));
    private final List<OnContextAvailableListener> contextListeners = new ArrayList<>();
    private final SparseArray<OnResultListener> resultListeners = new SparseArray<>();

    public final void addOnContextAvailableListener(OnContextAvailableListener listener) {
        contextListeners.add(listener);
    }

    /** Starts the activity for a result, which goes to the listener. */
    public final void launchForResult(Intent intent, int requestCode, OnResultListener listener) {
        resultListeners.put(requestCode, listener);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        OnResultListener listener = resultListeners.get(requestCode);
        resultListeners.remove(requestCode);
        if (listener != null) {
            listener.onResult(resultCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        for (OnContextAvailableListener listener : contextListeners) {
            listener.onContextAvailable(this);
        }
        super.onCreate(savedInstanceState);
    }
}
