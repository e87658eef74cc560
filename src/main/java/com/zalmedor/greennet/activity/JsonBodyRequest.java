/*
 * A Volley string request that sends an optional JSON body with only a Content-Type header, unlike
 * the bearer variants in this package, which also add an Authorization header.
 */
package com.zalmedor.greennet.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.zalmedor.greennet.helpers.EventLogger;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

class JsonBodyRequest extends StringRequest {
    final GhostMain ghostMain;
    final String body;

    JsonBodyRequest(GhostMain ghostMain, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String body) {
        super(method, url, listener, errorListener);
        this.ghostMain = ghostMain;
        this.body = body;
    }

    @Override
    public Map<String,String> getHeaders() {
        Map params = new HashMap();
        params.put("Content-Type", "application/json");

        return params;
    }

    @Override
    public byte[] getBody() {
        try {
            // A null body means no payload; a UTF-8 encoding failure is logged through ghostMain
            // and also sends no body.
            return body == null ? null : body.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            EventLogger.logExceptionWithStack(ghostMain, e);
            return null;
        }
    }

}
