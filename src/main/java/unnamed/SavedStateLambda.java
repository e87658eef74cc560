/*
 * On each save request, returns a fresh Bundle filled in by the activity's AppCompat delegate.
 */
package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.savedstate.SavedStateRegistry;

/** Saves the activity's AppCompat delegate state under "androidx:appcompat". */
public final class SavedStateLambda implements SavedStateRegistry.SavedStateProvider {
    private final AppCompatActivity activity;

    public SavedStateLambda(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public Bundle saveState() {
        // The Bundle is new on every call, so each save hands back its own snapshot.
        Bundle state = new Bundle();
        activity.getDelegate().onSaveInstanceState(state);
        return state;
    }
}
