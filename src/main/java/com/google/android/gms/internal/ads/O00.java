/*
 * Factory whose zzb builds a new M00 on each call from the executor et.a, the value dx returns
 * from provider b, and the Set from provider c.
 */
package com.google.android.gms.internal.ads;

import java.util.Set;

public final class O00 implements xt0 {
    private final Kt0 c;
    private final Kt0 a;
    private final Kt0 b;

    @Override
    public final Object zzb() {
        Ah0 executor = et.a;
        Ft0.b(executor);
        return new M00(executor, ((dx) this.b).a(), (Set) this.c.zzb());
    }

    public O00(Kt0 executorProvider, Kt0 contextProvider, Kt0 setProvider) {
        this.a = executorProvider;
        this.b = contextProvider;
        this.c = setProvider;
    }
}
