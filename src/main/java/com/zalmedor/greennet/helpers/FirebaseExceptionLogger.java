/*
 * Records one Firebase Analytics event, "gen_x_exception", whose only parameter "gen_x" is set to
 * "thrown"; the event carries no details about the exception itself.
 */
package com.zalmedor.greennet.helpers;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class FirebaseExceptionLogger {
    public static void logGenXException(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("gen_x", "thrown");

        FirebaseAnalytics.getInstance(context)
                .logEvent(
                        "gen_x_exception",
                        bundle
                );
    }
}
