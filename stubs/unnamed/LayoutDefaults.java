// Stands in for Compose defaults under one merged name: the lazy-layout "key not found" marker and the layout
// params setContent gives the activity's content view.
package unnamed;

import android.view.ViewGroup;

public final class LayoutDefaults {
    public static final Object missingKey = new Object();

    public static final ViewGroup.LayoutParams DEFAULT_LAYOUT_PARAMS =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    private LayoutDefaults() {
    }
}
