/*
 * Sends a JSON string as a Volley request that carries a JSON content type but no authorization
 * header, and hands the response string to the caller's listener. The SplashActivity reference is
 * used only as the context for logging an encoding failure.
 */
package com.zalmedor.greennet.activity;

import com.zalmedor.greennet.helpers.EventLogger;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

class SplashActivity$AccessRequest extends StringRequest {
    final SplashActivity activity;
    final String body;

    SplashActivity$AccessRequest(SplashActivity activity, int i, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String body) {
        super(i, url, listener, errorListener);
        this.activity = activity;
        this.body = body;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        return headers;
    }

    @Override
    public byte[] getBody() {
        try {
            // A null body returns null, so Volley sends no request body; otherwise the JSON text
            // is sent as UTF-8 bytes.
            return this.body == null ? null : this.body.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            EventLogger.logExceptionWithStack(this.activity, e);
            return null;
        }
    }
}
