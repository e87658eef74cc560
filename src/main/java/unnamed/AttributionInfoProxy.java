/*
 * Client-side Binder proxy for a remote attribution-info interface: each getter sends an empty
 * request under a fixed transaction code and reads one value back from the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;

public final class AttributionInfoProxy extends BaseBinderProxy implements AttributionInfoSource {
    public AttributionInfoProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.IAttributionInfo", (byte) 4);
    }

    @Override
    public final String getAttributionText() {
        // The reply is read completely before recycle, because a recycled parcel goes back to the
        // pool and must not be touched again.
        Parcel reply = transactAndRead(obtainData(), 2);
        String string = reply.readString();
        reply.recycle();
        return string;
    }

    @Override
    public final ArrayList getAttributionList() {
        Parcel reply = transactAndRead(obtainData(), 3);
        ArrayList list = reply.readArrayList(ParcelHelper.CLASS_LOADER);
        reply.recycle();
        return list;
    }
}
