/*
 * Binder stub for the HTTP assets cache callback interface: r5 accepts transaction code 1, unpacks
 * a ParcelFileDescriptor and hands it to G0.
 */
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;

public abstract class ll extends x8 implements ml {
    public ll() {
        super("com.google.android.gms.ads.internal.httpcache.IHttpAssetsCacheCallback");
    }

    @Override
    protected final boolean r5(int code, Parcel data, Parcel reply, int flags) {
        // Any other code returns false, so the transaction is reported as not handled here.
        if (code != 1) {
            return false;
        }
        ParcelFileDescriptor descriptor = (ParcelFileDescriptor) y8.a(data, ParcelFileDescriptor.CREATOR);
        y8.c(data);
        G0(descriptor);
        return true;
    }
}
