/*
 * Delayed step that switches the connection to a pinged Xray configuration. If the attempt's tag
 * still equals AppState.connectionId, it stops the current connection, imports the config, and
 * starts V2Ray. GhostMain$XrayPingListener.onPingResult posts it to mainHandler one second ahead.
 */
package com.zalmedor.greennet.activity;

import com.zalmedor.greennet.helpers.AppState;
import com.zalmedor.greennet.helpers.AppUtils;
import com.zalmedor.greennet.model.XrayConfigPing;

class GhostMain$XrayPingConnectTask implements java.lang.Runnable {
    final XrayConfigPing val$xrayConfigPing;
    final GhostMain$XrayPingListener this$1;

    GhostMain$XrayPingConnectTask(GhostMain$XrayPingListener this$1, XrayConfigPing val$xrayConfigPing) {
        this.this$1 = this$1;
        this.val$xrayConfigPing = val$xrayConfigPing;
    }

                    @Override
                    public void run() {
                        // An attempt cancelled or replaced during the delay is left alone.
                        if (!this.this$1.val$tag.equals(AppState.connectionId)) {
                            return;
                        }
                        // The order is stop, import, start. startV2ray receives
                        // AppState.connectionId, which the check above guarantees equals this
                        // attempt's tag.
                        this.this$1.this$0.stopConnection();
                        AppUtils.logDebug("DEBUG_V2RAY_STATUS", this.val$xrayConfigPing.getConfig(), 7, false);
                        this.this$1.this$0.importV2rayConfig(this.val$xrayConfigPing.getConfig()); this.this$1.this$0.startV2ray(AppState.connectionId, "");
                    }
                }
