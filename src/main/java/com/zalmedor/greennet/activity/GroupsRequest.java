/*
 * Volley string request that hands responses to the caller's listeners unchanged, while every
 * request carries a JSON content type and a bearer token.
 */
package com.zalmedor.greennet.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.zalmedor.greennet.helpers.UserPrefs;

import java.util.HashMap;
import java.util.Map;

class GroupsRequest  extends StringRequest {
    final PremiumActivity activity;
    GroupsRequest (PremiumActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        // The token is read from stored preferences each time the headers are built, so a newly
        // saved token applies to later requests.
        headers.put("Authorization", "Bearer " + UserPrefs.getAccessToken(this.activity.getApplicationContext()));
        return headers;
    }
}
