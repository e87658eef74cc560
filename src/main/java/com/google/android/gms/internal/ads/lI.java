/*
 * Forwards zza and zzb through S0, passing a callback that casts a listener to iI and calls the
 * matching method.
 */
package com.google.android.gms.internal.ads;

import java.util.Set;

public final class lI extends oH {

    public final void zza() {
        S0(listener -> ((iI) listener).zza());
    }

    public final void zzb() {
        S0(listener -> ((iI) listener).zzb());
    }

    public lI(Set set) {
        super(set);
    }
}
