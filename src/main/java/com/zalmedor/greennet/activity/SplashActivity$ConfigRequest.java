package com.zalmedor.greennet.activity;

import com.zalmedor.greennet.helpers.EventLogger;
import com.zalmedor.greennet.helpers.UserPrefs;

import d.a.a.o;
import d.a.a.w.m;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Config request with a JSON body and the stored access token as a bearer header; it must be sent
 * after requestAccessToken has saved the token.
 */
class SplashActivity$ConfigRequest extends m {
    final SplashActivity activity;
    final String body;

    SplashActivity$ConfigRequest(SplashActivity activity, int i, String url, o.b_2 listener, o.a errorListener, String body) {
        super(i, url, listener, errorListener);
        this.activity = activity;
        this.body = body;
    }

    @Override
    public Map<String, String> u() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Authorization", "Bearer " + UserPrefs.getAccessToken(activity
                .getApplicationContext()));
        return headers;
    }

    @Override
    public byte[] o() {
        try {
            // A null body sends no request body; the catch only logs and returns null.
            return this.body == null ? null : this.body.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            EventLogger.logError(this.activity, e);
            return null;
        }
    }
}
