/*
 * Handles the result of an Xray ping for one connection tag and acts only while that tag is still
 * AppState.connectionId. A result posts GhostMain$XrayPingConnectTask to mainHandler with a 1000
 * ms delay. An error while the current group is named "optimized" in any letter case calls
 * resetToRetry on the UI thread. Any other group calls prepareConnection(null, tag) first, then
 * startConnectionFlow on the UI thread.
 */
package com.zalmedor.greennet.activity;

import com.zalmedor.greennet.callback.ResultCallback;

import com.zalmedor.greennet.helpers.AppState;
import com.zalmedor.greennet.helpers.AppUtils;
import com.zalmedor.greennet.model.XrayConfigPing;

class GhostMain$XrayPingListener implements ResultCallback {
    final String val$tag;
    final GhostMain this$0;

    GhostMain$XrayPingListener(GhostMain this$0, String tag) {
        this.this$0 = this$0;
        this.val$tag = tag;
    }

    private void onOptimizedFallback() {
        this.this$0.resetToRetry();
    }

    private void showError(String tag) {
        this.this$0.startConnectionFlow(tag);
    }

    @Override
    public void onError(Exception exception) {
        if (this.val$tag.equals(AppState.connectionId)) {
            if (AppUtils.getCurrentGroup(this.this$0.getApplicationContext()).getName().toLowerCase().equals("optimized")) {
                this.this$0.runOnUiThread(() -> onOptimizedFallback());
            } else {
                this.this$0.prepareConnection(null, this.val$tag);
                this.this$0.runOnUiThread(() -> showError(val$tag));
            }
        }
    }

    @Override
    public void onSuccess(Object result) {
        // The result must be an XrayConfigPing; any other type throws ClassCastException.
        onPingResult((XrayConfigPing) result);
    }

    public void onPingResult(XrayConfigPing xrayConfigPing) {
        if (this.val$tag.equals(AppState.connectionId)) {
            // The tag is checked here and again inside the task, because connectionId can change
            // during the one-second delay.
            this.this$0.mainHandler.postDelayed(new GhostMain$XrayPingConnectTask(this, xrayConfigPing), 1000L);
        }
    }
}
