/*
 * Retry callback attached to the code-4 server-group failure. Either outcome first resets the
 * shared AppState.retryCount to 0. Then, on the UI thread, success calls startConnectionFlow for
 * the tag and error calls onConnectFinished.
 */
package com.zalmedor.greennet.activity;

import com.zalmedor.greennet.callback.ResultCallback;

import com.zalmedor.greennet.helpers.AppState;

class GhostMain$ServerGroupsRetryListener implements ResultCallback {
    final GhostMain$ServerGroupsListener this$1;

    GhostMain$ServerGroupsRetryListener(GhostMain$ServerGroupsListener this$1) {
        this.this$1 = this$1;
    }

    private void showFailure(String tag) {
        this.this$1.main.onConnectFinished(tag);
    }

    private void showStatus(String tag) {
        this.this$1.main.startConnectionFlow(tag);
    }

    @Override
    public void onError(Exception exception) {
        AppState.retryCount = 0;
        GhostMain$ServerGroupsListener this$1 = this.this$1;
        this$1.main.runOnUiThread(() -> showFailure(this$1.tag));
    }

    @Override
    public void onSuccess(Object result) {
        AppState.retryCount = 0;
        GhostMain$ServerGroupsListener this$1 = this.this$1;
        this$1.main.runOnUiThread(() -> showStatus(this$1.tag));
    }
}
