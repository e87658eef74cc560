/*
 * Handles the consent form that GhostConsentListener shows on GhostMain. When the form closes, it
 * opens PremiumActivity if the user prefers ad-free; otherwise it stores the ad personalization
 * choice. c() calls n() on GhostMain's form, while errors and d() do nothing.
 */
package com.zalmedor.greennet.activity;

import android.content.Intent;

import com.zalmedor.greennet.helpers.UserPrefs;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

class PremiumConsentFormCallback extends ConsentFormListener {
    final GhostConsentListener owner;

    PremiumConsentFormCallback(final GhostConsentListener o) {
        super();
        owner = o;
    }
    @Override
    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
        // Choosing ad-free skips saving any personalization preference.
        if (userPrefersAdFree) {
            final Intent intent = new Intent(owner.ghostMain, PremiumActivity.class);
            owner.ghostMain.startActivity(intent);
        } else {
            if (consentStatus == ConsentStatus.PERSONALIZED) {
                UserPrefs.setPersonalizedAds(owner.ghostMain.getApplicationContext(), true);
            }

            // Other statuses, such as UNKNOWN, leave the stored preference unchanged; unlike the
            // settings-screen callback, there is no checkbox to update.
            if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                UserPrefs.setPersonalizedAds(owner.ghostMain.getApplicationContext(), false);
            }
        }
    }

    @Override
    public void onConsentFormError(String s) {

    }

    @Override
    public void c() {
        owner.ghostMain.consentForm.n();
    }

    @Override
    public void d() {

    }
}
