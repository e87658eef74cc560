/*
 * A Volley string request with a JSON content type, a bearer token read from preferences on every
 * getHeaders call, and an optional UTF-8 body; it behaves the same as AuthorizedJsonRequest.
 */
package com.zalmedor.greennet.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.zalmedor.greennet.helpers.EventLogger;
import com.zalmedor.greennet.helpers.UserPrefs;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

class BearerJsonRequest extends StringRequest {
    final GhostMain ghostMain;
    final String body;

    BearerJsonRequest(GhostMain ghostMain, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String body) {
        super(method, url, listener, errorListener);
        this.ghostMain = ghostMain;
        this.body = body;
    }

    @Override
    public Map<String,String> getHeaders() {
        final Map params = new HashMap();
        params.put("Content-Type", "application/json");

        // The token is read when headers are built, not at construction, so a token stored after
        // the request was queued is still picked up.
        params.put(
                "Authorization",
                "Bearer " + UserPrefs.getAccessToken(ghostMain.getApplicationContext())
        );

        return params;
    }

    @Override
    public byte[] getBody() {
        try {
            // A null body sends no payload; if UTF-8 encoding fails, the exception is logged
            // through ghostMain and null is returned, so the request goes out without a body.
            return body == null ? null : body.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            EventLogger.logExceptionWithStack(ghostMain, e);
            return null;
        }
    }

}
