// Stand-in for com.google.android.play.core.appupdate.AppUpdateInfo of Play Core (not served). The stand-in
// store never has an update: availability is UPDATE_NOT_AVAILABLE (1) and no update type is allowed.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    /** UpdateAvailability.UPDATE_NOT_AVAILABLE */
    static final int UPDATE_NOT_AVAILABLE = 1;

    AppUpdateInfo() {
    }

    public int updateAvailability() {
        return UPDATE_NOT_AVAILABLE;
    }

    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return false;
    }
}
