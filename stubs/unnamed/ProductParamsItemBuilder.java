// Stands in for an R8-merged class that wraps one delegate: the activity's SavedStateRegistry (MainActivity's
// constructor registers the AppCompat state with it) or the Play Core review manager around a ReviewClient.
package unnamed;

import androidx.savedstate.SavedStateRegistry;

public final class ProductParamsItemBuilder {
    public final Object delegate;

    public ProductParamsItemBuilder(Object delegate) {
        this.delegate = delegate;
    }

    public void registerSavedStateProvider(String key, SavedStateRegistry.SavedStateProvider provider) {
        ((SavedStateRegistry) delegate).registerSavedStateProvider(key, provider);
    }
}
