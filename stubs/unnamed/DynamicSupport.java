// Stands in for Compose's API 31 font helper: the configuration's font weight adjustment.
package unnamed;

import android.content.Context;

public final class DynamicSupport {
    public static final DynamicSupport instance = new DynamicSupport();

    private DynamicSupport() {
    }

    public int resolve(Context context) {
        return context.getResources().getConfiguration().fontWeightAdjustment;
    }
}
