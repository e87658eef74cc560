// Stands in for an R8-merged class that wraps one delegate: the activity's SavedStateRegistry (MainActivity's
// constructor registers the AppCompat state with it) or the Play Core review manager around a ReviewClient, whose
// review flow has no Play Store dialog to show here: it completes at once.
package unnamed;

import android.app.Activity;
import androidx.savedstate.SavedStateRegistry;

public final class ProductParamsItemBuilder {
    public final Object delegate;

    public ProductParamsItemBuilder(Object delegate) {
        this.delegate = delegate;
    }

    public void registerSavedStateProvider(String key, SavedStateRegistry.SavedStateProvider provider) {
        ((SavedStateRegistry) delegate).registerSavedStateProvider(key, provider);
    }

    public TaskHandle launchReviewFlow(Activity activity, Object reviewInfo) {
        return TaskUtils.completedTask(null);
    }
}
