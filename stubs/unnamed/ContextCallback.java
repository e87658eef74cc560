// Stands in for the Kotlin lambda that names a DataStore's file from a Context (captures the context).
package unnamed;

import android.content.Context;

public final class ContextCallback {
    public final Context context;

    public ContextCallback(Context context, byte kind) {
        this.context = context;
    }
}
