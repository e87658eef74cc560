/*
 * A Volley string request that sends an optional JSON body with a bearer token. The token is read
 * from user preferences each time headers are built, so the token current at send time is used.
 */
package com.zalmedor.greennet.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.zalmedor.greennet.helpers.EventLogger;
import com.zalmedor.greennet.helpers.UserPrefs;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

class AuthorizedJsonRequest extends StringRequest {
    final GhostMain ghostMain;
    final String body;

    AuthorizedJsonRequest(GhostMain ghostMain, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String body) {
        super(method, url, listener, errorListener);
        this.ghostMain = ghostMain;
        this.body = body;
    }

    @Override
    public Map<String,String> getHeaders() {
        Map params = new HashMap();
        params.put("Content-Type", "application/json");
        params.put("Authorization", "Bearer " + UserPrefs.getAccessToken(ghostMain.getApplicationContext()));

        return params;
    }

    @Override
    public byte[] getBody() {
        try {
            // A null body sends no payload; if encoding fails, the exception is logged through
            // ghostMain and the request also goes out without a body.
            return body == null ? null : body.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            EventLogger.logExceptionWithStack(ghostMain, e);
            return null;
        }
    }

}
