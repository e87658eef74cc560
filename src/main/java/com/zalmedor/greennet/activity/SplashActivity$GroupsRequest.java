/*
 * Issues a Volley request with no body, carrying a JSON content type and a bearer token from the
 * stored user preferences, and hands the response string to the caller's listener.
 */
package com.zalmedor.greennet.activity;

import com.zalmedor.greennet.helpers.UserPrefs;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class SplashActivity$GroupsRequest extends StringRequest {
    final SplashActivity activity;

    SplashActivity$GroupsRequest(SplashActivity activity, int i, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(i, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        // The token is read when Volley builds the headers, not when the request is constructed.
        headers.put("Authorization", "Bearer " + UserPrefs.getAccessToken(activity
                .getApplicationContext()));
        return headers;
    }
}
