package com.zalmedor.greennet.activity;

import com.zalmedor.greennet.helpers.EventLogger;

import d.a.a.o;
import d.a.a.w.m;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Device registration request; it is sent before any token exists, so no Authorization header is
 * added.
 */
class SplashActivity$RegisterRequest extends m {
    final SplashActivity activity;
    final String body;

    SplashActivity$RegisterRequest(SplashActivity activity, int i, String url, o.b_2 listener, o.a errorListener, String body) {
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
            // A null body sends no content.
            return this.body == null ? null : this.body.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            EventLogger.logError(this.activity, e);
            return null;
        }
    }
}
