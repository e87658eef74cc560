/*
 * Countdown that polls shared AppSettings state for one attempt key while AppSettings.lastError
 * still equals that key. Each tick reports success to GhostMain once the text of connectionState
 * appears in excludedDomains. The final tick reports either success or a finished attempt.
 */
package com.zalmedor.greennet.activity;

import android.os.CountDownTimer;

import com.zalmedor.greennet.helpers.AppSettings;

class CheckTimer extends CountDownTimer {

    final GhostMain ghostMain;
    final String key;

    CheckTimer(final GhostMain gm, long timeInterval, long interval, String d) {
        super(timeInterval, interval);
        ghostMain = gm;
        key = d;
    }

    @Override
    public void onTick(long l) {
        if(AppSettings.lastError.equals(key)) {
            String s = String.valueOf(AppSettings.connectionState);

            if(AppSettings.excludedDomains.contains(s)) {
                // Nothing cancels the timer here, so onConnectSuccess can be called again on later
                // ticks while the condition still holds.
                ghostMain.onConnectSuccess(key);
            }
        } else {
            // The key changed meanwhile, so this check is obsolete
            ghostMain.connectTimer.cancel();
        }
    }

    @Override
    public void onFinish() {
        // With a stale key, onFinish does nothing, so the result of an outdated attempt is
        // dropped.
        if(AppSettings.lastError.equals(key)) {
            String s = String.valueOf(AppSettings.connectionState);
            if(AppSettings.excludedDomains.contains(s)) {
                ghostMain.onConnectSuccess(key);
            } else {
                ghostMain.onConnectFinished(key);
            }
        }
    }
}
