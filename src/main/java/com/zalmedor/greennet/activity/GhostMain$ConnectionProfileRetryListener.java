/*
 * Retry callback for the 401 branch of GhostMain$ConnectionProfileListener, reaching GhostMain and
 * the tag through that listener: success calls startConnectionFlow for the tag, and error calls
 * recordAttempt with it.
 */
package com.zalmedor.greennet.activity;

import com.zalmedor.greennet.callback.ResultCallback;

class GhostMain$ConnectionProfileRetryListener implements ResultCallback {
    final GhostMain$ConnectionProfileListener this$1;

    GhostMain$ConnectionProfileRetryListener(GhostMain$ConnectionProfileListener this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onError(Exception exception) {
        this.this$1.this$0.recordAttempt(this.this$1.val$tag);
    }

    @Override
    public void onSuccess(Object result) {
        this.this$1.this$0.startConnectionFlow(this.this$1.val$tag);
    }
}
