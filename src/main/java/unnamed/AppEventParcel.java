/*
 * Parcelable holding a manual flag, a listener and an extra binder. The constructor turns the
 * first binder into a listener interface, and writeToParcel writes the flag and both binders as
 * fields 1 to 3 inside one object header.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class AppEventParcel extends c2 {
    public final boolean manual;
    public final IBinder listenerBinder;
    public final km5 listener;

    public AppEventParcel(boolean manual, IBinder binder, IBinder extraBinder) {
        this.manual = manual;
        km5 iInterface = null;
        if (binder != null) {
            int marker = Platform.marker;
            // A local object of the listener type is used directly; any other result is wrapped in
            // a proxy around the binder. A null binder leaves the listener null.
            IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
            iInterface = local instanceof km5 ? (km5) local : new AppEventListenerProxy(binder);
        }
        this.listener = iInterface;
        this.listenerBinder = extraBinder;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeFieldHeader(dest, 1, 4);
        dest.writeInt(this.manual ? 1 : 0);
        IInterface iInterface = this.listener;
        // The listener goes back out as its binder, or as null when none was given.
        ParcelWriter.writeBinder(dest, 2, iInterface != null ? iInterface.asBinder() : null);
        ParcelWriter.writeBinder(dest, 3, this.listenerBinder);
        // Closes the header opened at start, so it must follow the last field write.
        ParcelWriter.finishObjectHeader(dest, start);
    }

    public static final Parcelable.Creator<AppEventParcel> CREATOR = new AppEventParcelCreator((byte) 8);
}
