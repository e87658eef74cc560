package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's base activity: an AppCompatActivity that also offers what its subclasses reach for on newer AndroidX
 * releases, the saved-state registry controller and context-available listeners (run as the activity is created).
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

    public final SavedStateController savedStateRegistryController =
            new SavedStateController(new ProductParamsItemBuilder(getSavedStateRegistry()));
    private final List<OnContextAvailableListener> contextListeners = new ArrayList<>();

    public final void addOnContextAvailableListener(OnContextAvailableListener listener) {
        contextListeners.add(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        for (OnContextAvailableListener listener : contextListeners) {
            listener.onContextAvailable(this);
        }
        super.onCreate(savedInstanceState);
    }
}
