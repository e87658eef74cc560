/*
 * Binder proxy whose K3 writes the listener into a fresh parcel from N0 and passes it to k1 with
 * 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class RemoteListenerProxy extends e54 implements f95 {
    public RemoteListenerProxy(IBinder iBinder, String str, byte kind) {
        super(iBinder, str, kind);
    }

    @Override
    public final void K3(x85 listener) {
        Parcel parcel = N0();
        p15.e(parcel, listener);
        k1(parcel, 1);
    }
}
