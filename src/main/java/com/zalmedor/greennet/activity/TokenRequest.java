/*
 * Volley string request that sends a caller-supplied JSON string as its UTF-8 body, with a JSON
 * content type and no authorization header; the activity is held only for error logging.
 */
package com.zalmedor.greennet.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.zalmedor.greennet.helpers.EventLogger;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

class TokenRequest  extends StringRequest {
    final PremiumActivity activity;
    final String requestBody;
    TokenRequest (PremiumActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String requestBody) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.requestBody = requestBody;
    }
    @Override
    public byte[] getBody() {
        try {
            // A null body yields no bytes, so the request is sent without content.
            return requestBody == null ? null : requestBody.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            // An encoding failure is logged and the request goes ahead with no body instead of
            // throwing.
            EventLogger.logExceptionWithStack(this.activity, e);
            return null;
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        return headers;
    }
}
