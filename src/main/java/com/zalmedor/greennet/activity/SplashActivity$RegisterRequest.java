/*
 * Sends JSON text through Volley with only a JSON content-type header, so no stored token is
 * involved; the caller's listeners receive the response string or the error. The activity
 * reference serves only as the logging context.
 */
package com.zalmedor.greennet.activity;

import com.zalmedor.greennet.helpers.EventLogger;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

class SplashActivity$RegisterRequest extends StringRequest {
    final SplashActivity activity;
    final String body;

    SplashActivity$RegisterRequest(SplashActivity activity, int i, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String body) {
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
            // Encodes the JSON as UTF-8; if the body is null, or encoding throws, null is returned
            // and Volley sends no body, with the failure logged first.
            return this.body == null ? null : this.body.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            EventLogger.logExceptionWithStack(this.activity, e);
            return null;
        }
    }
}
