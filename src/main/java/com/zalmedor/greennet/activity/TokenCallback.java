/*
 * Starts the activation chain when a token check returns. An invalid result shows an "Invalid
 * token" toast and the dialog's failure state. A valid one sets the plan flags, stores the token,
 * resets the current group and asks the activity for the config with a ConfigCallback. The
 * activity and the raw token are held here and used by the later callbacks.
 */
package com.zalmedor.greennet.activity;

import app.dialogs.ProgressDialog2;

import android.widget.Toast;

import com.zalmedor.greennet.helpers.AppUtils;
import com.zalmedor.greennet.helpers.UserPrefs;
import com.zalmedor.greennet.helpers.RectangleaHelper;

import models.GroupItem;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

class TokenCallback implements com.zalmedor.greennet.callback.ResultCallback {
    final PremiumActivity activity;
    final String token;

    TokenCallback(PremiumActivity activity, String token) {
        this.activity = activity;
        this.token = token;
    }

    @Override
    public void onFailure(Exception ex) {
        this.activity.runOnUiThread(this::onTokenFailure);
    }

    @Override
    public void onSuccess(Object obj) {
        // The check's result arrives as an Object and is cast to Boolean.
        onTokenValidated((Boolean) obj);
    }

    private void onTokenFailure() {
        Toast.makeText(this.activity, "Invalid token", Toast.LENGTH_SHORT).show();
        ProgressDialog2 dialog = this.activity.progress;
        if (dialog != null) {
            dialog.showFailure();
        }
    }

    public void onTokenValidated(Boolean isValid) {
        // A false result and a failed request end in the same toast and dialog failure.
        if (!isValid) {
            this.activity.runOnUiThread(this::onTokenFailureRetry);
            return;
        }

        // These three flags are set before the config is fetched, so they stay set even if the
        // config or server step fails later.
        UserPrefs.setNadsPlan(this.activity.getApplicationContext(), true);
        UserPrefs.setEnti(this.activity.getApplicationContext(), true);
        UserPrefs.setGtokenized(this.activity.getApplicationContext(), true);
        // Falls back to the plain token when encryption fails
        String str = token;
        try {
            str = RectangleaHelper.encrypt(token);
        } catch (UnsupportedEncodingException e2) {
            e2.printStackTrace();
        } catch (IllegalBlockSizeException e3) {
            e3.printStackTrace();
        } catch (InvalidKeyException e4) {
            e4.printStackTrace();
        } catch (BadPaddingException e5) {
            e5.printStackTrace();
        } catch (NoSuchAlgorithmException e6) {
            e6.printStackTrace();
        } catch (NoSuchPaddingException e7) {
            e7.printStackTrace();
        }

        // An unchecked exception from encrypt is not caught above and would stop the method before
        // this line.
        UserPrefs.setGtokenId(this.activity.getApplicationContext(), str);
        // The current group is reset to the default group, serialised to JSON, before the config
        // is requested.
        UserPrefs.setCurrentGroup(this.activity.getApplicationContext(), AppUtils.toJson(GroupItem.defaultGroup(this.activity.getApplicationContext())));
        // Next link: a ConfigCallback that keeps this instance for its access to the activity.
        this.activity.fetchConfig(new ConfigCallback(this));
    }

    private void onTokenFailureRetry() {
        Toast.makeText(this.activity, "Invalid token", Toast.LENGTH_SHORT).show();
        ProgressDialog2 show = this.activity.progress;
        if (show != null) {
            show.showFailure();
        }
    }
}
