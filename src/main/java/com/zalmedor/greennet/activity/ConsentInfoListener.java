/*
 * Handles consent info updates for the ads settings screen. Whatever the status, it builds a
 * consent form for a fixed privacy URL with an AdsConsentFormCallback, stores it in the screen and
 * calls m() on it. A failed update is ignored.
 */
package com.zalmedor.greennet.activity;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentStatus;

import java.net.MalformedURLException;
import java.net.URL;

class ConsentInfoListener implements ConsentInfoUpdateListener {

    final AdsSettingsActivity activity;

    ConsentInfoListener(AdsSettingsActivity a) {
        activity = a;
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        URL privacyUrl = null;
        try {
            // If this threw, privacyUrl would stay null and the builder would receive null.
            privacyUrl = new URL("http://vpn-app.example/privacy.php");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        // The form is assigned before m(), because the callback's c() reaches it through
        // activity.consentForm to call n().
        activity.consentForm = new ConsentForm.Builder(activity, privacyUrl)
                .withListener(new AdsConsentFormCallback(ConsentInfoListener.this))
                .k()
                .j()
                .h()
                .g();
        activity.consentForm.m();
    }

    @Override
    public void onFailedToUpdateConsentInfo(String s) {

    }
}
