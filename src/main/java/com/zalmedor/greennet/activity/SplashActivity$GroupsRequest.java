package com.zalmedor.greennet.activity;

import com.zalmedor.greennet.helpers.UserPrefs;

import d.a.a.o;
import d.a.a.w.m;

import java.util.HashMap;
import java.util.Map;

/**
 * Server-groups request; reads the stored access token every time headers are built, so it picks
 * up the latest token.
 */
class SplashActivity$GroupsRequest extends m {
    final SplashActivity activity;

    SplashActivity$GroupsRequest(SplashActivity activity, int i, String url, o.b_2 listener, o.a errorListener) {
        super(i, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> u() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Authorization", "Bearer " + UserPrefs.getAccessToken(activity
                .getApplicationContext()));
        return headers;
    }
}
