// Stands in for the view-bound state UiUtils.rememberViewState remembers (ye): the host view and the callback it runs
// when released (its DisposableEffect, re kind 3, releases it when it leaves the composition).
package unnamed;

import android.view.View;

public final class ye {
    public final View view;
    public final Object owner;
    private final p61 onRelease;

    public ye(View view, Object owner, p61 onRelease) {
        this.view = view;
        this.owner = owner;
        this.onRelease = onRelease;
    }

    public void release() {
        onRelease.a();
    }
}
