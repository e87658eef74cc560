/*
 * Runnable that makes one deferred call on the target's receiver with a fixed name and Bundle:
 * mode 0 calls deliver and any other mode calls forward, and the receiver is looked up from the
 * target only when run executes.
 */
package unnamed;

import android.os.Bundle;

public final class DeferredBundleCall implements Runnable {
    public final byte mode;
    public final EventForwarder target;
    public final String name;
    public final Bundle extras;

    public DeferredBundleCall(EventForwarder target, String name, Bundle extras, byte mode) {
        this.mode = mode;
        this.target = target;
        this.name = name;
        this.extras = extras;
    }

    @Override
    public final void run() {
        if (this.mode != 0) {
            this.target.receiver.forward(this.name, this.extras);
        } else {
            this.target.receiver.deliver(this.name, this.extras);
        }
    }
}
