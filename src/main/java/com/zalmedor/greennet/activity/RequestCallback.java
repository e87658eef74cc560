/*
 * OkHttp callback for one request identified by key. A response is read fully and discarded, then
 * the key is added to AppSettings.excludedDomains if AppSettings.isReticulated is set. Failures
 * are ignored.
 */
package com.zalmedor.greennet.activity;

import com.zalmedor.greennet.helpers.AppSettings;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

class RequestCallback implements Callback {
    final GhostMain ghostMain;
    final String key;

    RequestCallback(GhostMain gm, String k) {
        ghostMain = gm;
        key = k;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Reading the body to the end with string() also closes it, which releases the connection.
        response.body().string();

        // Remember the key as answered while the flag is set
        if (AppSettings.isReticulated) {
            AppSettings.excludedDomains.add(key);
        }
    }

    @Override
    public void onFailure(Call call, IOException exception) {
    }
}
