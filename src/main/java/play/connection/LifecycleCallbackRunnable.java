/*
 * Brings a LifecycleCallback up to date with its host. When run, it reads the host's lifecycle
 * state through LifecycleCallbackHost and calls the callback's methods in a fixed order up to that
 * state.
 */
package play.connection;

import com.google.android.gms.common.api.internal.LifecycleCallback;

final class LifecycleCallbackRunnable implements Runnable {
    final LifecycleCallbackHost owner;
    final LifecycleCallback callback;
    final String key;

    LifecycleCallbackRunnable(LifecycleCallbackHost owner, LifecycleCallback callback, String key) {
        this.owner = owner;
        this.callback = callback;
        this.key = key;
    }

    // Replays the lifecycle steps the host has already passed through
    @Override
    public final void run() {
        // The checks are cumulative and re-read the state each time. At state 3 the calls are f
        // with the bundle saved under key (or null when nothing is saved), then j, then h. At
        // state 0 nothing is called.
        if (LifecycleCallbackHost.getLifecycleState(this.owner) > 0) {
            this.callback.f(LifecycleCallbackHost.getSavedState(this.owner) != null ? LifecycleCallbackHost.getSavedState(this.owner).getBundle(this.key) : null);
        }
        if (LifecycleCallbackHost.getLifecycleState(this.owner) >= 2) {
            this.callback.j();
        }
        if (LifecycleCallbackHost.getLifecycleState(this.owner) >= 3) {
            this.callback.h();
        }
        if (LifecycleCallbackHost.getLifecycleState(this.owner) >= 4) {
            this.callback.k();
        }
        if (LifecycleCallbackHost.getLifecycleState(this.owner) >= 5) {
            this.callback.g();
        }
    }
}
