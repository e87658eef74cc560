/*
 * Reacts to the ad consent form opened from the ads settings screen, reaching that screen through
 * the owning ConsentInfoListener. A closed form either opens PremiumActivity or stores the chosen
 * ad personalization and mirrors it in the screen's checkbox. An error, or a call to d(),
 * dismisses the screen's progress dialog on the UI thread; c() calls n() on the screen's form.
 */
package com.zalmedor.greennet.activity;

import android.content.Intent;
import android.widget.Toast;

import com.zalmedor.greennet.helpers.UserPrefs;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

class AdsConsentFormCallback extends ConsentFormListener {
    final ConsentInfoListener owner;

    AdsConsentFormCallback(final ConsentInfoListener o) {
        super();
        owner = o;
    }
    @Override
    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
        // The ad-free choice wins: the consent status is then ignored and the stored setting left
        // as it was.
        if (userPrefersAdFree) {
            final Intent intent = new Intent(owner.activity, PremiumActivity.class);
            owner.activity.startActivity(intent);
        } else {
            if (consentStatus == ConsentStatus.PERSONALIZED) {
                UserPrefs.setPersonalizedAds(owner.activity.getApplicationContext(), true);
                owner.activity.consentCheckBox.setChecked(true);
            }

            // Any other status, such as UNKNOWN, changes neither the stored value nor the
            // checkbox.
            if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                UserPrefs.setPersonalizedAds(owner.activity.getApplicationContext(), false);
                owner.activity.consentCheckBox.setChecked(false);
            }
        }
    }

    @Override
    public void onConsentFormError(String s) {
        // With no dialog there is nothing to dismiss, so the error toast is skipped as well.
        if (owner.activity.progressDialog != null) {
            owner.activity.runOnUiThread(() -> {
                showErrorToast();
            });
        }
    }

    @Override
    public void c() {
        owner.activity.consentForm.n();
    }

    @Override
    public void d() {
        if (owner.activity.progressDialog != null) {
            owner.activity.runOnUiThread(() -> {
                dismissProgress();
            });
        }
    }

    private void showErrorToast() {
        owner.activity.progressDialog.dismiss();
        Toast.makeText(owner.activity, "Something went wrong.", Toast.LENGTH_LONG).show();
    }

    private void dismissProgress() {
        owner.activity.progressDialog.dismiss();
    }

}
