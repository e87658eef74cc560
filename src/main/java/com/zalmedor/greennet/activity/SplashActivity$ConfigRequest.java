/*
 * Sends a JSON string as a Volley request authenticated with a bearer token from the stored user
 * preferences, and hands the response string to the caller's listener. The token is looked up each
 * time the headers are built, so it is read when the request is sent rather than when it is
 * constructed.
 */
package com.zalmedor.greennet.activity;

import com.zalmedor.greennet.helpers.EventLogger;
import com.zalmedor.greennet.helpers.UserPrefs;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

class SplashActivity$ConfigRequest extends StringRequest {
    final SplashActivity activity;
    final String body;

    SplashActivity$ConfigRequest(SplashActivity activity, int i, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String body) {
        super(i, url, listener, errorListener);
        this.activity = activity;
        this.body = body;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Authorization", "Bearer " + UserPrefs.getAccessToken(activity
                .getApplicationContext()));
        return headers;
    }

    @Override
    public byte[] getBody() {
        try {
            // A null body means no request body is sent; an encoding failure is logged against the
            // activity and likewise results in no body.
            return this.body == null ? null : this.body.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            EventLogger.logExceptionWithStack(this.activity, e);
            return null;
        }
    }
}
