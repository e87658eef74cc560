/*
 * Ends the token, config and servers chain. On success it marks the dialog as succeeded and
 * finishes the activity with its result; on failure it shows the error toast and the failure
 * state. Both paths run on the UI thread.
 */
package com.zalmedor.greennet.activity;

import app.dialogs.ProgressDialog2;

import android.widget.Toast;

class ServersCallback implements com.zalmedor.greennet.callback.ResultCallback {

    /**
     * The activity is reached through this callback's TokenCallback.
     */
    final ConfigCallback configCallback;

    ServersCallback(ConfigCallback configCallback) {
        this.configCallback = configCallback;
    }

    @Override
    public void onFailure(Exception ex) {
        this.configCallback.tokenCallback.activity.runOnUiThread(this::showErrorToast);
    }

    private void showErrorToast() {
        Toast.makeText(this.configCallback.tokenCallback.activity.getApplicationContext(), "Something went wrong", Toast.LENGTH_LONG).show();
        ProgressDialog2 dialog = this.configCallback.tokenCallback.activity.progress;
        if (dialog != null) {
            dialog.showFailure();
        }
    }

    @Override
    public void onSuccess(Object obj) {
        this.configCallback.tokenCallback.activity.runOnUiThread(this::onSuccess);
    }

    private void onSuccess() {
        ProgressDialog2 dialog = this.configCallback.tokenCallback.activity.progress;
        if (dialog != null) {
            dialog.showSuccess();
        }

        // This runs after showSuccess, so the dialog is updated before the activity finishes.
        this.configCallback.tokenCallback.activity.finishWithResult();
    }
}
