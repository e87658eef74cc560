package com.zalmedor.greennet.activity;

import com.zalmedor.greennet.helpers.EventLogger;

import d.a.a.o;
import d.a.a.w.m;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * POST request carrying a JSON body for the access-token call; no Authorization header is sent,
 * since the token does not exist yet.
 */
class SplashActivity$AccessRequest extends m {
    final SplashActivity activity;
    final String body;

    SplashActivity$AccessRequest(SplashActivity activity, int i, String url, o.b_2 listener, o.a errorListener, String body) {
        super(i, url, listener, errorListener);
        this.activity = activity;
        this.body = body;
    }

    @Override
    public Map<String, String> u() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        return headers;
    }

    @Override
    public byte[] o() {
        try {
            // A null body sends no request body. UTF-8 is always supported, so the catch is not
            // expected to run.
            return this.body == null ? null : this.body.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            EventLogger.logError(this.activity, e);
            return null;
        }
    }
}
