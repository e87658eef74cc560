/*
 * Builder for po0 that starts from po0.zzb. While flag d is set, each setter first runs r() and
 * clears d, then changes the po0 held in b and returns this for chaining.
 */
package com.google.android.gms.internal.ads;

public final class oo0 extends Bq0 implements nr0 {
    oo0(no0 accessMarker) {
        super(po0.zzb);
    }

    public final oo0 t(int i) {
        if (d) {
            r();
            d = false;
        }
        po0.access$1400((po0) b, 0);
        return this;
    }

    public final oo0 s(so0 item) {
        if (d) {
            r();
            d = false;
        }
        po0.access$1500((po0) this.b, item);
        return this;
    }
}
