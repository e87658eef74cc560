/*
 * Wraps a string and a RegionChooserDialog around a superclass built from a method, URL and two
 * listeners; the overrides return that string as UTF-8 bytes and a header map fixing Content-Type
 * to application/json.
 */
package com.zalmedor.greennet.dialog;

import com.zalmedor.greennet.helpers.EventLogger;

import d.a.a.o;
import d.a.a.w.m;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

class AccessTokenRequest extends m {

    final String requestBody;
    final RegionChooserDialog dialog;

    AccessTokenRequest(RegionChooserDialog dialog, int method, String url, o.b_2<String> listener,
                       o.a errorListener, String requestBody) {
        super(method, url, listener, errorListener);
        this.dialog = dialog;
        this.requestBody = requestBody;
    }

    @Override
    public byte[] o() {
        try {

            // A null string gives null rather than an empty array; an encoding failure is logged
            // with a value taken from the dialog and also gives null.
            return requestBody == null ? null : requestBody.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {

            EventLogger.logError(dialog.A(), e);

            return null;
        }
    }

    @Override
    public Map<String, String> u() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        return headers;
    }

}
