/*
 * Builds, for a superclass made from a method, URL and two listeners, a header map carrying a JSON
 * Content-Type and a bearer token read through UserPrefs.
 */
package com.zalmedor.greennet.dialog;

import com.zalmedor.greennet.helpers.UserPrefs;

import d.a.a.o;
import d.a.a.w.m;

import java.util.HashMap;
import java.util.Map;

class GroupsRequest extends m {

    final RegionChooserDialog dialog;

    GroupsRequest(RegionChooserDialog dialog, int method, String url, o.b_2<String> listener,
                  o.a errorListener) {
        super(method, url, listener, errorListener);
        this.dialog = dialog;
    }

    @Override
    public Map<String, String> u() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");

        // The token is looked up each time the headers are built, not at construction, so a token
        // stored after the request was created is still picked up.
        String token = UserPrefs.getAccessToken(dialog
                .t().getApplicationContext());
        headers.put("Authorization", "Bearer " + token);
        return headers;
    }
}
