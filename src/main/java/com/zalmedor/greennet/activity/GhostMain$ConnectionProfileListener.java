/*
 * Handles a Volley error from the connection-profile request for one connection tag. It logs the
 * HTTP error and wraps it in a CodedException, which it passes to GhostMain.handleRetry. A 401
 * gets code 7, log type 7007, and a retry listener that either restarts the connection flow or
 * records the attempt. Every other status gets code 4, log type 7003, and no listener.
 */
package com.zalmedor.greennet.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.zalmedor.greennet.error.CodedException;

import com.zalmedor.greennet.helpers.EventLogger;

class GhostMain$ConnectionProfileListener implements Response.ErrorListener {
    final String val$tag;
    final GhostMain this$0;

    GhostMain$ConnectionProfileListener(GhostMain this$0, String tag) {
        this.this$0 = this$0;
        this.val$tag = tag;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CodedException e;
        // A missing error or a missing network response counts as status 0, which takes the
        // non-401 branch.
        int statusCode = error != null && error.networkResponse != null ? error.networkResponse.statusCode : 0;
        if (statusCode == 401) {

            EventLogger.logHttpError(this.this$0.getApplicationContext(), statusCode, 7007, error, "getconnectionprofile");

            e = new CodedException("Fetching GetConnectionProfile: Socket Error: " + error.toString(), 7);

            this.this$0.handleRetry(this.val$tag, e, new GhostMain$ConnectionProfileRetryListener(this));
        } else {

            EventLogger.logHttpError(this.this$0.getApplicationContext(), statusCode, 7003, error, "getconnectionprofile");

            e = new CodedException("Fetching GetConnectionProfile: Socket Error: " + error.toString(), 4);
            this.this$0.handleRetry(this.val$tag, e, null);
        }
    }
}
