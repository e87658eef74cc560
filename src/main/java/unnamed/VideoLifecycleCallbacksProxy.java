/*
 * Binder client for IVideoLifecycleCallbacks. Each notify method passes N0() and a fixed code to
 * k1: 1 for start, 3 for end, 4 for pause.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class VideoLifecycleCallbacksProxy extends e54 implements IInterface {
    public VideoLifecycleCallbacksProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks", (byte) 4);
    }

    public final void notifyVideoStart() {
        k1(N0(), 1);
    }

    public final void notifyVideoEnd() {
        k1(N0(), 3);
    }

    public final void notifyVideoPause() {
        k1(N0(), 4);
    }
}
