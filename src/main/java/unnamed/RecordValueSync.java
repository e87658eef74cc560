/*
 * Captures a view state's position at construction, then on publish passes it through a
 * reflectively invoked static method and writes the returned long as timer output.
 */
package unnamed;

import android.view.View;

import java.lang.ref.Reference;
import java.lang.reflect.InvocationTargetException;

public final class RecordValueSync extends BaseSyncTask {
    public long cachedValue;
    public final ViewState state;

    public RecordValueSync(SyncContext syncContext, Schedule schedule, int i, ViewState viewState) {
        super(syncContext, "uSD+CiV7I7tsadG9ogkeFViGtrSRVJxupLuHakWX5hwAfRBTyhysGKuyr4wnj+1s", "ixbxgJnXLn8A0/JkQkN6ZoXaTnLM2gufE7Jz4GvMA7k=", schedule, i, 53);
        long j;
        this.state = viewState;
        if (viewState != null) {
            long j2 = viewState.position;
            // A position of -2 or lower whose view is gone, with no reference or a cleared one, is
            // rewritten to -3 on the shared state before being cached.
            if (j2 <= -2) {
                Reference reference = viewState.viewRef;
                if ((reference != null ? (View) reference.get() : null) == null) {
                    j = -3;
                    viewState.position = j;
                    this.cachedValue = viewState.position;
                    return;
                }
            }
            this.cachedValue = viewState.position;
        }
    }

    @Override
    public final void publish() throws IllegalAccessException, InvocationTargetException {
        // Without a state nothing is published, and cachedValue stays 0.
        if (this.state == null) {
            return;
        }
        // The method is invoked with a null receiver, so it must be static and return a Long.
        long jLongValue = ((Long) this.method.invoke(null, new Object[]{Long.valueOf(this.cachedValue)})).longValue();
        Editor editor = this.editor;
        editor.beginEdit();
        ((TimerSettings) editor.target).setOutput(jLongValue);
    }
}
