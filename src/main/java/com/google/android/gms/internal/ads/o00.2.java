/*
 * Produces a p00 on executor a that records whether ad rendering is hardware accelerated. It uses
 * the banner ViewGroup or the native ad's Activity, depending on which formats set d contains and
 * which qh flags are on.
 */
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.view.Window;

import java.util.Set;

public final class o00 implements H10 {
    private final ViewGroup b;
    private final Set d;
    private final Ah0 a;
    private final Context c;

    @Override
    public final zh0 zzb() {
        return this.a.u0(() -> {
            // The banner check wins when its flag is on, a view exists and the set contains
            // "banner"; only otherwise is the native check tried.
            if (((Boolean) G1.v_2.c().b(qh.X4)).booleanValue() && this.b != null && d.contains("banner")) {
                return new p00(Boolean.valueOf(this.b.isHardwareAccelerated()));
            }
            if (((Boolean) G1.v_2.c().b(qh.Y4)).booleanValue() && d.contains("native") && (this.c instanceof Activity)) {
                Activity activity = (Activity) this.c;
                Boolean accelerated = null;
                Window window = activity.getWindow();
                // If the window flag bit is set, the answer is yes. Otherwise the activity's
                // manifest flags decide, and if the component is not found, accelerated stays
                // null.
                if (window != null && (window.getAttributes().flags & 16777216) != 0) {
                    accelerated = Boolean.TRUE;
                } else {
                    try {
                        accelerated = (activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).flags & 512) != 0;
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                }
                return new p00(accelerated);
            }
            // When neither branch applies, p00 carries null rather than false.
            return new p00(null);
        });
    }

    public o00(Ah0 executor, ViewGroup adView, Context context, Set adFormats) {
        this.a = executor;
        this.d = adFormats;
        this.b = adView;
        this.c = context;
    }

    @Override
    public final int zza() {
        return 22;
    }
}
