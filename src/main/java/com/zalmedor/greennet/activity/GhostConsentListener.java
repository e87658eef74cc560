/*
 * Consent info listener for GhostMain that acts only when the status is UNKNOWN. It then builds a
 * consent form for the fixed privacy URL with a PremiumConsentFormCallback, stores it in
 * ghostMain.consentForm and calls m() on it. Known statuses and failed updates change nothing.
 */
package com.zalmedor.greennet.activity;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentStatus;

import java.net.MalformedURLException;
import java.net.URL;

class GhostConsentListener implements ConsentInfoUpdateListener {

    final GhostMain ghostMain;

    GhostConsentListener(GhostMain gm) {
        ghostMain = gm;
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        if (consentStatus == ConsentStatus.UNKNOWN) {
            URL privacyUrl = null;
            try {
                privacyUrl = new URL("http://vpn-app.example/privacy.php");
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

            // The form is assigned before m(), because the callback's c() reads
            // ghostMain.consentForm to call n().
            ghostMain.consentForm = new ConsentForm.Builder(ghostMain, privacyUrl)
                    .withListener(new PremiumConsentFormCallback(GhostConsentListener.this))
                    .k()
                    .j()
                    .h()
                    .g();
            ghostMain.consentForm.m();
        }
    }

    @Override
    public void onFailedToUpdateConsentInfo(String s) {

    }
}
