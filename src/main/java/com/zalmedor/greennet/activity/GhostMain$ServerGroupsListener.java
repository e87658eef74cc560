/*
 * Receives the result of the server-group request for one connection tag. On success it builds the
 * server JSON through GhostMain and, when that is non-empty, requests the connection profile,
 * whose errors GhostMain$ConnectionProfileListener handles. On error it maps the CodedException
 * code to an event-log type and passes the failure to GhostMain.handleFailure. Only code 4
 * attaches a retry listener.
 */
package com.zalmedor.greennet.activity;

import com.zalmedor.greennet.callback.ResultCallback;

import com.zalmedor.greennet.helpers.AppUtils;
import com.zalmedor.greennet.helpers.EventLogger;

import com.zalmedor.greennet.error.CodedException;

import org.json.JSONObject;

class GhostMain$ServerGroupsListener implements ResultCallback {
    /**
     * Read back by GhostMain$ServerGroupsRetryListener through its this$1 field.
     */
    final GhostMain main;
    final String tag;

    GhostMain$ServerGroupsListener(GhostMain main, String tag) {
        this.main = main;
        this.tag = tag;
    }

    @Override
    public void onError(Exception exception) {
        // Exceptions that are not CodedException are dropped: no log and no failure handling.
        if (exception instanceof CodedException) {
            CodedException e = (CodedException) exception;
            // Log types by code are 1→7005, 2→7004, 3→7006 and 5→7002. Any other code is logged as
            // 7999 through logThrowable.
            if (e.getErrorCode() == 1) {
                EventLogger.logEndpointError(this.main.getApplicationContext(), 7005, e, "getserversingroup");
                this.main.handleFailure(this.tag, e, null);
            } else {
                if (e.getErrorCode() == 2) {
                    EventLogger.logEndpointError(this.main.getApplicationContext(), 7004, e, "getserversingroup");

                    this.main.handleFailure(this.tag, e, null);
                } else if (e.getErrorCode() == 3) {
                    EventLogger.logEndpointError(this.main.getApplicationContext(), 7006, e, "getserversingroup");

                    this.main.handleFailure(this.tag, e, null);
                } else if (e.getErrorCode() == 4) {
                    // For code 4 the sub-code holds the HTTP status. A 401 becomes code 7 with log
                    // type 7007, and any other status keeps code 4 with 7003; for example,
                    // sub-code 503 gives code 4 and type 7003. In both cases the message and
                    // status are copied into a new exception.
                    int statusCode = e.getSubCode();
                    CodedException mapped;
                    int logType;

                    if (statusCode == 401) {
                        mapped = new CodedException(e.getMessage(), 7);
                        mapped.setSubCode(statusCode);
                        logType = 7007;
                    } else {
                        mapped = new CodedException(e.getMessage(), 4);
                        mapped.setSubCode(statusCode);
                        logType = 7003;
                    }

                    // The log receives the original exception e, while handleFailure receives the
                    // remapped one.
                    EventLogger.logHttpError(this.main.getApplicationContext(), statusCode, logType, e, "getserversingroup");
                    this.main.handleFailure(this.tag, mapped, new GhostMain$ServerGroupsRetryListener(this));
                } else if (e.getErrorCode() == 5) {

                    EventLogger.logError(this.main.getApplicationContext(), 7002, JSONObject.class.getCanonicalName(), e);

                    this.main.handleFailure(this.tag, e, null);
                } else {

                    EventLogger.logThrowable(this.main.getApplicationContext(), 7999, exception);
                    this.main.handleFailure(this.tag, e, null);
                }
            }
        }
    }

    @Override
    public void onSuccess(Object result) {
        AppUtils.logDebug("NIMAV_FETCH_BEST_SG_SUC", "Called ", 7, false);
        String serverList = this.main.buildServerJson();
        // A null or empty server list ends the chain here, with no profile request and no failure
        // call.
        if (serverList != null && !serverList.equals("")) {
            this.main.requestConnectionProfile(serverList, this.tag);
        }
    }
}
